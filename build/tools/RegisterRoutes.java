// Does at build time what ARouter's register plugin does in a Gradle build: LogisticsCenter.loadRouterMap() gets a
// register("...") call for every generated Root, Providers and Interceptors class (ARouter's own and the app's),
// so ARouter.init finds the routes without scanning dex files. Writes the patched class into the app's classes.
// Args: <jar with arouter-api classes> <app classes dir>. Run as a single-file program with ASM on the class path.
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class RegisterRoutes {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        List<String> names = new ArrayList<>();
        byte[] center = null;
        try (JarFile jar = new JarFile(args[0])) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement().getName();
                if (isRoute(n)) names.add(n);
            }
            try (InputStream in = jar.getInputStream(jar.getEntry(CENTER + ".class"))) {
                center = in.readAllBytes();
            }
        }
        File routes = new File(args[1], ROUTES);
        String[] own = routes.list();
        if (own != null) for (String n : own) if (isRoute(ROUTES + n)) names.add(ROUTES + n);
        ClassWriter cw = new ClassWriter(0);
        new ClassReader(center).accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                mv.visitLdcInsn(n.substring(0, n.length() - 6).replace('/', '.'));
                                mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        File out = new File(args[1], CENTER + ".class");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), cw.toByteArray());
        System.out.println("ARouter: registered " + names);
    }

    static boolean isRoute(String n) {
        if (!n.startsWith(ROUTES) || !n.endsWith(".class") || n.indexOf('/', ROUTES.length()) >= 0) return false;
        String s = n.substring(ROUTES.length());
        return s.startsWith("ARouter$$Root$$") || s.startsWith("ARouter$$Providers$$") || s.startsWith("ARouter$$Interceptors$$");
    }
}
