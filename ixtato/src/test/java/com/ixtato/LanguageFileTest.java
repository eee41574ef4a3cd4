/*
 * Holds en_us.json to IxtaTo's phrase counts. Each CNT_ constant, read by reflection, fixes how
 * many keys ixtato.phrase.<category>.<n> must exist and translate into text with every placeholder
 * filled. The four single lines must translate as well, and the file's size must equal all of
 * these keys plus one.
 */
package com.ixtato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2561;

class LanguageFileTest {
	/**
	 * Each entry maps to a constant by dropping a leading biome. or profession., turning dots into
	 * underscores and upper-casing: biome.winter gives CNT_WINTER and cured.witness gives
	 * CNT_CURED_WITNESS; a missing constant fails with NoSuchFieldException.
	 */
	private static final String[] CATEGORIES = {"general", "rain", "angry", "fire", "sprint", "hero", "elytra", "sword",
			"otherplayer", "biome.winter", "biome.forest", "biome.plains", "biome.savanna", "biome.desert",
			"profession.farmer", "profession.librarian", "profession.armorer", "profession.butcher",
			"profession.cartographer", "profession.fletcher", "profession.cleric", "profession.fisherman",
			"profession.leatherworker", "profession.mason", "profession.shepherd", "profession.toolsmith",
			"profession.weaponsmith", "profession.nitwit", "buddy", "cured.self", "cured.witness"};

	@Test
	void everyKeyIxtaToAsksForReadsAsTextAndNamesFillIn() throws Exception {
		JsonObject file = JsonParser.parseReader(new InputStreamReader(
				IxtaTo.class.getResourceAsStream("/assets/ixtato/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		int keys = 0;
		for (String key : new String[] {"ixtato.sleeping", "ixtato.morning", "ixtato.night", "ixtato.danger"}) {
			assertNotEquals(key, class_2561.method_43471(key).getString());
			keys++;
		}
		assertEquals("Ann says: Zzzzz...", class_2561.method_43469("ixtato.says", "Ann",
				class_2561.method_43471("ixtato.sleeping")).getString());
		for (String category : CATEGORIES) {
			Field count = IxtaTo.class.getDeclaredField("CNT_" + category.replaceFirst("^(biome|profession)\\.", "")
					.replace('.', '_').toUpperCase());
			count.setAccessible(true);
			for (int n = 0; n < count.getInt(null); n++, keys++) {
				String key = "ixtato.phrase." + category + "." + n;
				assertTrue(file.has(key), key);
				String line = class_2561.method_43469(key, "Zed").getString();
				assertNotEquals(key, line);
				assertFalse(line.contains("%"), key);
				// Only witness lines must name the cured one, filled in here as Zed.
				if (category.equals("cured.witness")) assertTrue(line.contains("Zed"), key);
			}
		}
		// The extra key is ixtato.says, which is used above but not counted.
		assertEquals(keys + 1, file.size(), "the file holds only the keys IxtaTo asks for");
	}
}
