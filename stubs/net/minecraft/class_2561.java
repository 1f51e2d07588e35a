// Stand-in for Minecraft's Text, translated by the lang files on the class path.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.util.Map;

import com.google.gson.Gson;

public record class_2561(String key, String literal) {
    public static class_2561 method_43471(String key) { return new class_2561(key, null); }
    public static class_2561 method_43470(String literal) { return new class_2561(null, literal); }

    /**
     * This stub ignores the formatting and returns the same text.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }

    public String getString() {
        if (key == null) {
            return literal;
        }
        InputStream lang = getClass().getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        return lang == null ? key : (String) new Gson().fromJson(new InputStreamReader(lang, UTF_8), Map.class).getOrDefault(key, key);
    }
}
