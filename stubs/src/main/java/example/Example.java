// Stand-in for Fabric Loader and the game: starts the mod from fabric.mod.json as Fabric does, then
// plays the host's part of one short session and prints every chat line the player receives.
package example;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_7439;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Example {
	private static boolean started;

	/** Creates and initializes each "main", then each "client" entry point of fabric.mod.json, once. */
	public static synchronized void startMod() throws ReflectiveOperationException {
		if (started) return;
		started = true;
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
				Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		// Each entry must name a class with a public no-argument constructor; Fabric Loader also
		// accepts Class::method and Class::field references, which Class.forName here cannot
		// resolve.
		for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		// Client entry points run in the same process after the main ones; Fabric Loader runs them
		// only in a client environment.
		for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		startMod();
		class_1299<class_1308> guardType = new class_1299<>(0.6f, 1.95f);
		class_7923.field_41177.entries.put(new class_2960("guardvillagers", "guard"), guardType);

		MinecraftServer server = new MinecraftServer();
		class_3218 world = new class_3218(server);
		class_3222 player = world.spawn(new class_3222(world, "Steve"), 0, 0);
		class_1646 farmer = world.spawn(new class_1646(world, "Farmer Bob", class_3852.field_17056), 1, 0);
		class_1646 nitwit = world.spawn(new class_1646(world, "Ned", class_3852.field_17062), -1, 0);
		world.spawn(new class_1308(guardType, world, "Guard Gus"), 0, 1.5);
		class_1641 zombie = world.spawn(new class_1641(world, "Zed"), 12, 0);
		player.stacks.put(class_1268.field_5808, new class_1799(class_1802.field_8102, 1));

		List<class_7439> chat = player.field_13987.sent;
		for (int tick = 1, shown = 0; tick <= 8000; tick++) {
			if (tick == 300) player.usingItem = true;
			if (tick == 320) {
				player.usingItem = false;
				System.out.println("> Steve releases his bow beside the villagers");
			}
			if (tick == 2000) System.out.println("> Steve attacks Farmer Bob: " + player.attack(farmer));
			if (tick == 4000) {
				class_1799 axes = new class_1799(class_1802.field_8475, 2);
				player.stacks.put(class_1268.field_5808, axes);
				System.out.println("> Steve right-clicks Ned with an iron axe: " + player.interact(nitwit)
						+ ", axes left: " + axes.getCount());
			}
			if (tick == 4500) {
				System.out.println("> The zombie villager Zed is cured");
				zombie.finishCure();
			}
			server.tick();
			for (; shown < chat.size(); shown++) System.out.println("[chat] " + chat.get(shown).content().getString());
		}
	}
}
