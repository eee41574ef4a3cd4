/*
 * Drives the mod through scripted sessions: each test builds a Scene, places villagers, mobs or
 * stacks near the player, runs ticks and checks the chat lines received, each tagged with its
 * tick, along with sounds, particles, look targets and stack counts. The mod starts once for the
 * class before any test. The registry class_7923.field_41177 is static and outlives every Scene,
 * so both tests that expect a guard to talk register GUARD_TYPE themselves, and one of them
 * removes it again.
 */
package com.ixtato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Example;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Each test builds its own server, world and entities and acts only through the stand-in host. */
class JobsTest {
	/**
	 * With this id unregistered, a mob of GUARD_TYPE says nothing, as
	 * anAngryGuardSpeaksAngrilyAndWithoutTheGuardModNobodyTalks checks.
	 */
	private static final class_2960 GUARD_ID = new class_2960("guardvillagers", "guard");
	/**
	 * Types compare by identity, so mobs must be built with this same instance to match the
	 * registered type.
	 */
	private static final class_1299<class_1308> GUARD_TYPE = new class_1299<>(0.6f, 1.95f);
	/**
	 * All six angry phrases as translated text, so a line's wording can be matched whichever
	 * phrase was picked.
	 */
	private static final Set<String> ANGRY = IntStream.range(0, 6)
			.mapToObj(n -> class_2561.method_43471("ixtato.phrase.angry." + n).getString()).collect(Collectors.toSet());
	private static String startOutput;

	/**
	 * The tick is the scene's running count, and a scene's first tick is 1.
	 */
	private record Line(int tick, String text) {
	}

	/**
	 * Built fresh for each test so entities, sounds, particles and chat never carry over; the
	 * player stands at x 0, z 0.
	 */
	private static final class Scene {
		final MinecraftServer server = new MinecraftServer();
		final class_3218 world = new class_3218(server);
		final class_3222 player = world.spawn(new class_3222(world, "Steve"), 0, 0);
		int tick;

		class_1646 villager(String name, class_3852 profession, double x) {
			return world.spawn(new class_1646(world, name, profession), x, 0);
		}

		List<Line> run(int ticks) {
			List<Line> lines = new ArrayList<>();
			// Skips lines sent earlier, such as the one finishCure sends outside any tick, so no
			// line is reported twice.
			int seen = player.field_13987.sent.size();
			for (int i = 0; i < ticks; i++) {
				server.tick();
				tick++;
				// The list is drained after every tick so each line carries the tick it came on,
				// which the gap checks rely on.
				for (; seen < player.field_13987.sent.size(); seen++) {
					lines.add(new Line(tick, player.field_13987.sent.get(seen).content().getString()));
				}
			}
			return lines;
		}
	}

	/**
	 * Example.startMod returns at once after its first call in the JVM, so its output can only be
	 * caught around that call; finally restores System.out even if startup throws.
	 */
	@BeforeAll
	static void startModAsFabricDoes() throws ReflectiveOperationException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Example.startMod();
		} finally {
			System.setOut(out);
		}
		startOutput = printed.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Seven is the length of " says: ". allMatch holds on an empty list, so callers assert
	 * non-empty first, and assertFalse(allAngry(...)) needs at least one calm line.
	 */
	private static boolean allAngry(List<Line> lines, String speaker) {
		return lines.stream().allMatch(l -> l.text().startsWith(speaker + " says: ")
				&& ANGRY.contains(l.text().substring(speaker.length() + 7)));
	}

	@Test
	void startLoadsTheEntryPointsAndPrintsThePhrasePools() {
		// The counts are exact, so changing the size of either pool changes these expected lines.
		assertTrue(startOutput.contains("[IxtaTo] Loaded phrase pools:"), startOutput);
		assertTrue(startOutput.contains("  general: 379"), startOutput);
		assertTrue(startOutput.contains("  weaponsmith: 6"), startOutput);
	}

	@Test
	void aNearbyVillagerTalksLooksAndSoundsThenLeavesThePlayerQuiet() {
		Scene scene = new Scene();
		class_1646 ann = scene.villager("Ann", class_3852.field_17056, 1);
		scene.villager("Bea", class_3852.field_17056, -1);
		scene.villager("Far", class_3852.field_17056, 5);
		List<Line> lines = scene.run(3000);

		assertTrue(lines.size() > 5);
		assertTrue(lines.stream().anyMatch(l -> l.text().startsWith("Ann says: ")));
		// The [^%]+ pattern rejects unfilled placeholders and the ixtato. check rejects
		// untranslated keys; Far, five blocks out, must never speak.
		assertTrue(lines.stream().allMatch(l -> l.text().matches("(Ann|Bea) says: [^%]+") && !l.text().contains("ixtato.")));
		assertSame(scene.player, ann.method_5988().target);
		assertTrue(scene.world.sounds.contains(class_3417.field_15175));
		// The gap is measured between consecutive lines of any speaker, so the quiet holds for the
		// player rather than for each villager.
		for (int i = 1; i < lines.size(); i++) {
			assertTrue(lines.get(i).tick() - lines.get(i - 1).tick() >= 40, "40 ticks of quiet after a line");
		}
	}

	@Test
	void theChainGivesSleepingDangerAndBuddyLines() {
		Scene sleeping = new Scene();
		sleeping.villager("Ann", class_3852.field_17051, 1).sleeping = true;
		List<Line> zzz = sleeping.run(1000);
		assertFalse(zzz.isEmpty());
		assertTrue(zzz.stream().allMatch(l -> l.text().equals("Ann says: Zzzzz...")));

		Scene danger = new Scene();
		danger.world.timeOfDay = 6000;
		danger.villager("Ann", class_3852.field_17051, 1);
		danger.world.spawn(new class_1641(danger.world, "Zombie"), 7, 0);
		assertTrue(danger.run(2000).stream().anyMatch(l -> l.text().equals("Ann says: Run for your life!")));

		Scene buddies = new Scene();
		buddies.villager("Ann", class_3852.field_17051, 1);
		buddies.villager("Bea", class_3852.field_17051, -1);
		assertTrue(buddies.run(24000).stream().anyMatch(l -> l.text().startsWith("Ann says: ") && l.text().contains("Bea")));
	}

	@Test
	void attackingAVillagerMakesNearbyVillagersAngryFor90Seconds() {
		Scene scene = new Scene();
		class_1646 ann = scene.villager("Ann", class_3852.field_17051, 1);
		// field_5811 is PASS, so the mod lets the attack go on.
		assertEquals(class_1269.field_5811, scene.player.attack(ann));
		// 1790 ticks stay under 90 s at 20 ticks a second (1800 ticks); the next run(2000) covers
		// ticks 1791 to 3790, past the anger's end.
		List<Line> angry = scene.run(1790);
		assertFalse(angry.isEmpty());
		assertTrue(allAngry(angry, "Ann"));
		for (int i = 1; i < angry.size(); i++) {
			assertTrue(angry.get(i).tick() - angry.get(i - 1).tick() >= 100, "Ann waits 100 ticks");
		}
		assertFalse(allAngry(scene.run(2000), "Ann"), "calm again after 90 s");
	}

	@Test
	void onlyVillagerAttacksAnnoyButABowReleasedNearAVillagerDoesFor30Seconds() {
		Scene other = new Scene();
		other.villager("Ann", class_3852.field_17051, 1);
		class_1641 zombie = other.world.spawn(new class_1641(other.world, "Zombie"), 20, 0);
		assertEquals(class_1269.field_5811, other.player.attack(zombie));
		// A zombie 20 blocks away is attacked, and Ann must still say at least one calm line.
		assertFalse(allAngry(other.run(1500), "Ann"));

		Scene bow = new Scene();
		bow.villager("Ann", class_3852.field_17051, 1);
		bow.player.stacks.put(class_1268.field_5808, new class_1799(class_1802.field_8102, 1));
		bow.player.usingItem = true;
		// The bow is drawn for twenty ticks and then released; the ticks 21 to 610 that follow
		// stay inside the 600 ticks of 30 s.
		bow.run(20);
		bow.player.usingItem = false;
		List<Line> angry = bow.run(590);
		assertFalse(angry.isEmpty());
		assertTrue(allAngry(angry, "Ann"));
	}

	@Test
	void aGuardNextToThePlayerTalksEvery200TicksAtMost() {
		class_7923.field_41177.entries.put(GUARD_ID, GUARD_TYPE);
		Scene scene = new Scene();
		scene.world.spawn(new class_1308(GUARD_TYPE, scene.world, "Gus"), 1, 0);
		List<Line> lines = scene.run(10000);
		assertFalse(lines.isEmpty());
		assertTrue(lines.stream().allMatch(l -> l.text().startsWith("Gus says: ")));
		for (int i = 1; i < lines.size(); i++) assertTrue(lines.get(i).tick() - lines.get(i - 1).tick() >= 200);
	}

	@Test
	void anAngryGuardSpeaksAngrilyAndWithoutTheGuardModNobodyTalks() {
		class_7923.field_41177.entries.put(GUARD_ID, GUARD_TYPE);
		Scene angry = new Scene();
		// data.values is what method_5647 copies into a compound, so this sets AngerTime in the
		// guard's saved data.
		angry.world.spawn(new class_1308(GUARD_TYPE, angry.world, "Gus"), 1, 0).data.values.put("AngerTime", 400);
		List<Line> lines = angry.run(2000);
		assertFalse(lines.isEmpty());
		assertTrue(lines.stream().allMatch(l -> l.text().startsWith("Gus angrily says: ")));

		class_7923.field_41177.entries.remove(GUARD_ID);
		Scene absent = new Scene();
		absent.world.spawn(new class_1308(GUARD_TYPE, absent.world, "Gus"), 1, 0);
		assertTrue(absent.run(4000).isEmpty());
	}

	@Test
	void aCureIsAnnouncedNearbyAndWitnessedLater() {
		Scene scene = new Scene();
		class_1646 ann = scene.villager("Ann", class_3852.field_17051, 1);
		class_1308 mob = scene.world.spawn(new class_1308(GUARD_TYPE, scene.world, "Mob"), 3, 0);
		// A conversion from a mob that is not a class_1641 must send nothing, checked before any
		// tick.
		ServerLivingEntityEvents.MOB_CONVERSION.invoker().onConversion(mob, ann, false);
		assertTrue(scene.player.field_13987.sent.isEmpty(), "only a zombie villager's cure is announced");

		// finishCure swaps Zed for a villager of the same name and fires the conversion event,
		// which must send exactly one cured.self line at once.
		scene.world.spawn(new class_1641(scene.world, "Zed"), -4, 0).finishCure();
		Set<String> selfLines = IntStream.range(0, IxtaTo.CNT_CURED_SELF)
				.mapToObj(n -> "Zed says: " + class_2561.method_43471("ixtato.phrase.cured.self." + n).getString())
				.collect(Collectors.toSet());
		assertEquals(1, scene.player.field_13987.sent.size());
		assertTrue(selfLines.contains(scene.player.field_13987.sent.get(0).content().getString()));
		assertTrue(scene.run(5000).stream().anyMatch(l -> l.text().startsWith("Ann says: ") && l.text().contains("Zed")));
	}

	@Test
	void anIronAxeOnANitwitIsTakenAndEndsTheClick() {
		Scene scene = new Scene();
		class_1799 axes = new class_1799(class_1802.field_8475, 2);
		scene.player.stacks.put(class_1268.field_5808, axes);
		// field_5812 ends the click; one of the two field_8475 is taken and exactly ten
		// field_11211 particles appear.
		assertEquals(class_1269.field_5812, scene.player.interact(scene.villager("Ned", class_3852.field_17062, 1)));
		assertEquals(1, axes.getCount());
		assertTrue(scene.world.sounds.contains(class_3417.field_14709));
		assertEquals(10, scene.world.particles.stream().filter(class_2398.field_11211::equals).count());
	}

	@Test
	void anyOtherVillagerOrItemTakesNothing() {
		Scene scene = new Scene();
		class_1799 axes = new class_1799(class_1802.field_8475, 2);
		scene.player.stacks.put(class_1268.field_5808, axes);
		assertEquals(class_1269.field_5811, scene.player.interact(scene.villager("Fay", class_3852.field_17056, 1)));
		assertEquals(2, axes.getCount());

		class_1799 bow = new class_1799(class_1802.field_8102, 1);
		scene.player.stacks.put(class_1268.field_5808, bow);
		assertEquals(class_1269.field_5811, scene.player.interact(scene.villager("Ned", class_3852.field_17062, -1)));
		assertEquals(1, bow.getCount());
		// Neither click spawned any particle.
		assertTrue(scene.world.particles.isEmpty());
	}
}
