// Stand-in for Minecraft's Text: a literal, or a translatable key read through
// assets/<namespace>/lang/en_us.json on the classpath, shown raw when the key is missing.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class class_2561 {
	private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
	private final String literal;
	private final String key;
	private final Object[] args;

	private class_2561(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal, null, new Object[0]);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(null, key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(null, key, args);
	}

	public String getString() {
		if (key == null) return literal;
		// Unlike Minecraft, which merges every namespace's language files, only assets/<text
		// before the key's first dot>/lang/en_us.json is read; key "a.b.c" searches only namespace
		// "a".
		JsonObject language = LANGUAGES.computeIfAbsent(key.split("\\.")[0], class_2561::load);
		if (!language.has(key)) return key;
		Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
		return String.format(language.get(key).getAsString(), shown);
	}

	private static JsonObject load(String namespace) {
		InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in == null) return new JsonObject();
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
