// Stand-in for TongDun's obfuscated string decoder (not served): it decodes nothing and always
// gives an empty string.
package cn.tongdun.android.shell.i111il111i1iill1i1;

public class ili1li11i {

    public static String i111il111i1iill1i1(String data, String key1, String key2) {
        return "";
    }
}
