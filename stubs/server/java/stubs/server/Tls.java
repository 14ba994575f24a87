// Part of the local stand-in server (stubs/server): its self-signed certificate, made with the JDK's keytool.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * server.p12 holds the key and a certificate whose SANs are every host in the hosts file;
 * truststore.p12 holds only that certificate, without password protection, for the app's
 * -Djavax.net.ssl.trustStore. Both are made again when missing or older than the hosts file.
 */
final class Tls {
    static final String PASSWORD = "changeit";
    private static final String ALIAS = "stubs";

    private Tls() {
    }

    static SSLContext context(Path dir, Path hostsFile, List<String> hosts) throws IOException {
        Path keystore = dir.resolve("server.p12");
        Path truststore = dir.resolve("truststore.p12");
        if (!Files.exists(keystore) || !Files.exists(truststore)
                || Files.getLastModifiedTime(keystore).compareTo(Files.getLastModifiedTime(hostsFile)) < 0) {
            generate(dir, keystore, truststore, hosts);
        }
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + keystore, e);
        }
    }

    private static void generate(Path dir, Path keystore, Path truststore, List<String> hosts) throws IOException {
        Files.createDirectories(dir);
        Files.deleteIfExists(keystore);
        Files.deleteIfExists(truststore);
        Path cert = dir.resolve("server.cer");
        Files.deleteIfExists(cert);
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : hosts) {
            san.append(",dns:").append(host);
        }
        keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=local stand-in server", "-ext", san.toString(),
                "-keystore", keystore.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", ALIAS, "-keystore", keystore.toString(), "-storepass", PASSWORD,
                "-file", cert.toString());
        keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                "-importcert", "-noprompt", "-alias", ALIAS, "-file", cert.toString(),
                "-keystore", truststore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }
}
