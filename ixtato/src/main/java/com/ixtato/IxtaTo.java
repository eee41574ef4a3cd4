/*
 * Makes villagers near players send chat lines built from translation keys, picked by an ordered
 * chain of random rolls over sleep, time of day, weather, danger, player gear, biome and
 * profession. All shared state lives in countdown maps keyed by UUID or by name: onServerTick
 * first counts every map down, then for each online player lets at most one villager in range
 * speak. The callbacks registered in onInitialize feed that state. Attacks on class_1646 entities
 * and bow releases next to them set a player's annoy timer, and a class_1641 turning into a
 * class_1646 calls onVillagerCured, which stores the name in RECENT_CURES so later speakers can
 * mention it. A use-entity callback also takes one item from a stack used on a villager with
 * either of two professions.
 */
package com.ixtato;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.server.MinecraftServer;

/**
 * IxtaTo — lets villagers speak in chat with immersive, randomized phrases,
 * silly mood swings, and biome / profession / situation awareness.
 */
public class IxtaTo implements ModInitializer {
	/**
	 * Ticks left before each villager, by UUID, may be picked again; an entry that reaches 0 is
	 * removed by the tick cleanup.
	 */
	private final Map<UUID, Integer> villagerCooldowns = new HashMap<>();
	/**
	 * Ticks a player stays annoyed; while it is positive, nearby villagers only use the angry
	 * branch.
	 */
	private final Map<UUID, Integer> playerAnnoyCooldowns = new HashMap<>();
	/**
	 * Ticks before a player can receive another line; every spoken line sets it to 40.
	 */
	private final Map<UUID, Integer> playerSpeechCooldowns = new HashMap<>();
	/**
	 * Each player's drawing state from the previous tick, used to catch the tick a draw ends;
	 * entries are never removed.
	 */
	private final Map<UUID, Boolean> wasDrawingBow = new HashMap<>();

	// 🧩 Track recently cured villager names + cooldowns
	public static final Map<String, Integer> RECENT_CURES = new HashMap<>();
	/**
	 * Separate static generator because onVillagerCured is static and cannot reach the instance
	 * field random.
	 */
	private static final Random RANDOM = new Random();

	// === PHRASE COUNTS ===
	// ----- General -----
	private static final int CNT_GENERAL = 379;
	/**
	 * Each count is the bound passed to nextInt, so the highest key used is one less: CNT_RAIN 13
	 * yields phrase.rain.0 to phrase.rain.12.
	 */
	private static final int CNT_RAIN = 13;
	private static final int CNT_BUDDY = 158;
	private static final int CNT_ANGRY = 6;
	private static final int CNT_HERO = 11;
	private static final int CNT_ELYTRA = 9;
	private static final int CNT_SWORD = 9;
	private static final int CNT_BOW = 8;
	private static final int CNT_FIRE = 8;
	private static final int CNT_OTHERPLAYER = 10;
	private static final int CNT_SPRINT = 8;
	/**
	 * Public, unlike its neighbours, and read by the static onVillagerCured.
	 */
	public static final int CNT_CURED_SELF = 8;
	private static final int CNT_CURED_WITNESS = 10;
	// ----- Biome -----
	private static final int CNT_FOREST = 10;
	private static final int CNT_WINTER = 8;
	private static final int CNT_PLAINS = 12;
	private static final int CNT_SAVANNA = 7;
	private static final int CNT_DESERT = 11;
	// ----- Profession -----
	private static final int CNT_FARMER = 5;
	private static final int CNT_LIBRARIAN = 5;
	private static final int CNT_ARMORER = 4;
	private static final int CNT_NITWIT = 20;
	private static final int CNT_BUTCHER = 13;
	private static final int CNT_CARTOGRAPHER = 4;
	private static final int CNT_FLETCHER = 6;
	private static final int CNT_CLERIC = 4;
	private static final int CNT_FISHERMAN = 4;
	private static final int CNT_LEATHERWORKER = 4;
	private static final int CNT_MASON = 6;
	private static final int CNT_SHEPHERD = 6;
	private static final int CNT_TOOLSMITH = 6;
	private static final int CNT_WEAPONSMITH = 6;

	// ----- Helpers -----
	private final Random random = new Random();

	/**
	 * Phrase keys are "ixtato.<key>.<n>" with n in [0, options), so every count constant
	 * must match the number of consecutive keys in the language file or a raw key is shown.
	 */
	private class_2561 randomPhrase(String key, int options) {
		return class_2561.method_43471("ixtato." + key + "." + this.random.nextInt(options));
	}

	/**
	 * The speaker name is the first argument of "ixtato.says" and the random phrase the second.
	 */
	private class_2561 buildMessage(String name, String key, int options) {
		return class_2561.method_43469("ixtato.says", name, this.randomPhrase(key, options));
	}

	/**
	 * Unlike buildMessage, the phrase key itself takes an argument, the other villager's name,
	 * with an index drawn from [0, 158).
	 */
	private class_2561 buildBuddyMessage(String name, String buddy) {
		int index = this.random.nextInt(IxtaTo.CNT_BUDDY);
		class_2561 phrase = class_2561.method_43469("ixtato.phrase.buddy." + index, buddy);
		return class_2561.method_43469("ixtato.says", name, phrase);
	}

	private class_2561 buildWitnessMessage(String witness, String curedName) {
		int index = this.random.nextInt(IxtaTo.CNT_CURED_WITNESS);
		class_2561 phrase = class_2561.method_43469("ixtato.phrase.cured.witness." + index, curedName);
		return class_2561.method_43469("ixtato.says", witness, phrase);
	}

	/**
	 * Matches the stack against two items; the tick loop passes it the stack the player is
	 * currently using.
	 */
	private boolean isRangedWeapon(class_1799 stack) {
		return stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399);
	}

	/**
	 * Announces a villager cured near the given position to nearby players and remembers its name.
	 */
	public static void onVillagerCured(class_3218 world, class_2338 pos) {
		// Grows the block's box by 2 on every side, giving a 5x5x5 search volume.
		class_238 box = new class_238(pos).method_1014(2.0);
		List<class_1646> nearby = world.method_8390(class_1646.class, box, v -> true);
		if (nearby.isEmpty()) return;

		// Only the first result is announced and recorded, even when several class_1646 entities
		// stand in the box.
		class_1646 cured = nearby.get(0);
		String villagerName = cured.method_5477().getString();
		System.out.println("[IxtaTo] Cure detected: " + villagerName);

		// 💬 Self-reflection lines
		class_2561 self_message = class_2561.method_43469("ixtato.says", villagerName, class_2561.method_43471("ixtato.phrase.cured.self." + RANDOM.nextInt(CNT_CURED_SELF)));
		// The message is built once and sent to every player within 16 blocks of pos.
		world.method_8390(class_3222.class, new class_238(pos).method_1014(16.0), p -> true)
				.forEach(p -> p.method_7353(self_message, false));

		// 🧠 Mark as recently cured so others can react
		cured.method_5783(class_3417.field_19152, 1.0f, 1.0f);
		// 12000 ticks is 10 minutes at 20 ticks per second; keyed by display name, so a later cure
		// with the same name overwrites the entry and restarts its timer.
		RECENT_CURES.put(villagerName, 12000);
	}

	@Override
	public void onInitialize() {
		System.out.println("[IxtaTo] Builder system initialized.");

		// ----- Startup Debug -----
		System.out.println("[IxtaTo] Loaded phrase pools:");
		// Prints the constants only; nothing checks them against the language file.
		System.out.println("  general: " + CNT_GENERAL);
		System.out.println("  rain: " + CNT_RAIN);
		System.out.println("  buddy: " + CNT_BUDDY);
		System.out.println("  angry: " + CNT_ANGRY);
		System.out.println("  hero: " + CNT_HERO);
		System.out.println("  elytra: " + CNT_ELYTRA);
		System.out.println("  sword: " + CNT_SWORD);
		System.out.println("  bow: " + CNT_BOW);
		System.out.println("  fire: " + CNT_FIRE);
		System.out.println("  otherplayer: " + CNT_OTHERPLAYER);
		System.out.println("  sprint: " + CNT_SPRINT);
		System.out.println("  cured.self: " + CNT_CURED_SELF);
		System.out.println("  cured.witness: " + CNT_CURED_WITNESS);
		System.out.println("  forest: " + CNT_FOREST);
		System.out.println("  winter: " + CNT_WINTER);
		System.out.println("  plains: " + CNT_PLAINS);
		System.out.println("  savanna: " + CNT_SAVANNA);
		System.out.println("  desert: " + CNT_DESERT);
		System.out.println("  farmer: " + CNT_FARMER);
		System.out.println("  librarian: " + CNT_LIBRARIAN);
		System.out.println("  armorer: " + CNT_ARMORER);
		System.out.println("  nitwit: " + CNT_NITWIT);
		System.out.println("  butcher: " + CNT_BUTCHER);
		System.out.println("  cartographer: " + CNT_CARTOGRAPHER);
		System.out.println("  fletcher: " + CNT_FLETCHER);
		System.out.println("  cleric: " + CNT_CLERIC);
		System.out.println("  fisherman: " + CNT_FISHERMAN);
		System.out.println("  leatherworker: " + CNT_LEATHERWORKER);
		System.out.println("  mason: " + CNT_MASON);
		System.out.println("  shepherd: " + CNT_SHEPHERD);
		System.out.println("  toolsmith: " + CNT_TOOLSMITH);
		System.out.println("  weaponsmith: " + CNT_WEAPONSMITH);

		// All countdowns advance only inside this end-of-tick handler, one step per server tick.
		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
		// GuardSpeaker is registered on the start-of-tick event, so it runs before onServerTick
		// within each tick.
		ServerTickEvents.START_SERVER_TICK.register(new GuardSpeaker());

		// A zombie villager turning into a villager is a finished cure
		ServerLivingEntityEvents.MOB_CONVERSION.register((previous, converted, keepEquipment) -> {
			// The pattern variable binds the converted entity's world only when it is a
			// class_3218, which onVillagerCured needs.
			if (previous instanceof class_1641 && converted instanceof class_1646
					&& converted.method_37908() instanceof class_3218 world) {
				// Only the block position is passed, so onVillagerCured finds the villager again
				// with its own box search.
				onVillagerCured(world, converted.method_24515());
			}
		});

		// Mark players who attack a villager as “annoying”
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// 30 * 60 = 1800 ticks, 90 seconds at 20 ticks per second; put replaces any remaining
			// time, so every hit restarts the full timer.
			if (!world.method_8608() && entity instanceof class_1646) {
				playerAnnoyCooldowns.put(player.method_5667(), 30 * 60); // 90 seconds
			}
			// The result is the same whether or not the target matched, so the only effect is the
			// timer.
			return class_1269.field_5811;
		});

		// Builder conversion: unemployed villagers and nitwits take the item
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// Leaves through the same result as the fall-through at the end.
			if (world.field_9236) return class_1269.field_5811;

			if (entity instanceof class_1646 villager) {
				class_1799 stack = player.method_5998(hand);

				if (stack.method_31574(class_1802.field_8475)) {
					class_3850 data = villager.method_7231();

					// Only these two profession values pass; a villager with any other profession
					// leaves the stack untouched.
					if (data.method_16924() == class_3852.field_17051 ||
							data.method_16924() == class_3852.field_17062) {

						// One item is taken per accepted use, before the sound and particles.
						stack.method_7934(1);

						world.method_8396(null, villager.method_24515(),
								class_3417.field_14709,
								class_3419.field_15254, 1.0F, 1.0F);
						((class_3218) world).method_14199(
								class_2398.field_11211,
								villager.method_23317(), villager.method_23323(1.0), villager.method_23321(),
								10, 0.3, 0.3, 0.3, 0.02
						);

						System.out.println("[Builder] Villager converted into Builder profession!");
						// This is the only path that returns field_5812; every other path returns
						// field_5811.
						return class_1269.field_5812;
					}
				}
			}

			return class_1269.field_5811;
		});
	}

	private void onServerTick(MinecraftServer server) {
		// The decrement is clamped at 0, so a value of 1 becomes 0 and is removed by the removeIf
		// below in the same tick.
		villagerCooldowns.replaceAll((id, t) -> Math.max(0, t - 1));
		playerAnnoyCooldowns.replaceAll((id, t) -> Math.max(0, t - 1));
		playerSpeechCooldowns.replaceAll((id, t) -> Math.max(0, t - 1));
		// Not clamped, so the removal below tests <= 0; an entry stored at 12000 is gone 12000
		// ticks later.
		RECENT_CURES.replaceAll((name, t) -> t - 1);
		villagerCooldowns.entrySet().removeIf(e -> e.getValue() == 0);
		playerAnnoyCooldowns.entrySet().removeIf(e -> e.getValue() == 0);
		playerSpeechCooldowns.entrySet().removeIf(e -> e.getValue() == 0);
		RECENT_CURES.entrySet().removeIf(e -> e.getValue() <= 0);

		for (class_3222 player : server.method_3760().method_14571()) {
			UUID playerId = player.method_5667();
			// True only while the player is using a stack that isRangedWeapon accepts.
			boolean currentlyDrawing = player.method_6115() && isRangedWeapon(player.method_6030());
			boolean wasDrawing = wasDrawingBow.getOrDefault(playerId, false);

			// True only on the first tick after drawing stops; holding a draw or not drawing at
			// all never triggers it.
			if (wasDrawing && !currentlyDrawing) {
				class_238 talkZone = player.method_5829().method_1014(2.0);
				boolean villagerNearby = !player.method_37908().method_8333(player, talkZone,
						e -> e instanceof class_1646).isEmpty();
				if (villagerNearby) {
					int current = playerAnnoyCooldowns.getOrDefault(playerId, 0);
					// Raises the timer to at least 600 ticks without shortening it: 1500 stays
					// 1500, 200 becomes 600.
					if (current < 600) playerAnnoyCooldowns.put(playerId, 600);
				}
			}
			// Stored after the comparison so the next tick compares against this tick's state.
			wasDrawingBow.put(playerId, currentlyDrawing);

			// Read before the speech-cooldown skip, and wasDrawingBow has already been updated, so
			// players on cooldown still keep their draw tracking current.
			boolean isAnnoyed = playerAnnoyCooldowns.getOrDefault(playerId, 0) > 0;
			boolean hasSpeechCooldown = playerSpeechCooldowns.getOrDefault(playerId, 0) > 0;
			// While the player is on speech cooldown nothing below runs for them.
			if (hasSpeechCooldown) continue;

			// Only villagers inside the player's box grown by 2 can speak; the same box decides
			// otherPlayerNearby.
			class_238 box = player.method_5829().method_1014(2.0);
			List<class_1297> entities = player.method_37908().method_8333(player, box,
					e -> e instanceof class_1646);
			boolean isRaining = player.method_37908().method_8419();
			boolean isOnFire = player.method_5809();
			boolean isSprinting = player.method_5624();
			boolean hasElytra = player.method_6118(class_1304.field_6174)
					.method_31574(class_1802.field_8833);
			// Compares the stack in hand field_5808 against six items.
			boolean holdingSword = player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8091)
					|| player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8528)
					|| player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8371)
					|| player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8845)
					|| player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8802)
					|| player.method_5998(class_1268.field_5808).method_31574(class_1802.field_22022);
			boolean isHero = player.method_6059(class_1294.field_18980);
			boolean otherPlayerNearby = !player.method_37908().method_8333(player, box,
					e -> e instanceof class_3222).isEmpty();

			// Danger detection (wider horizontal scan for hostile mobs)
			class_238 dangerBox = player.method_5829()
					.method_1009(8.0, 1.0, 8.0);
			boolean dangerNearby = !player.method_37908()
					.method_8333(player, dangerBox, e -> e instanceof class_1588)
					.isEmpty();

			// skip takes n in [0, size), so at least one key is left and findFirst finds it; the
			// map is unordered, so the pick is only as fixed as its iteration order. Null when
			// empty turns off the witness branch.
			String witnessTarget = RECENT_CURES.isEmpty() ? null :
					RECENT_CURES.keySet().stream().skip(random.nextInt(RECENT_CURES.size())).findFirst().orElse(null);

			// A villager that spoke to one player this tick is already on cooldown when a later
			// player's loop reaches it.
			for (class_1297 entity : entities) {
				class_1646 villager = (class_1646) entity;
				UUID villagerId = villager.method_5667();

				// Only makes sure the villager has an entry; its cooldown counts down once per tick
				// in the tick-wide decrement above, however many players stand near it.
				villagerCooldowns.putIfAbsent(villagerId, 0);

				if (isAnnoyed) {
					// A villager on cooldown is skipped and the next one in range is tried.
					if (villagerCooldowns.getOrDefault(villagerId, 0) > 0) continue;

					// Speaks with a 3 in 4 chance. Either way the villager gets 100 ticks and the
					// loop ends, so an annoyed player never reaches the normal chain. Only a
					// spoken line sets the player's speech cooldown, so after a silent roll
					// another villager can be tried next tick.
					if (random.nextInt(4) < 3) {
						class_2561 angryMessage = buildMessage(
								villager.method_5477().getString(),
								"phrase.angry",
								CNT_ANGRY);
						player.method_7353(angryMessage, false);
						villager.method_5783(class_3417.field_15008, 1.0f, 1.0f);
						playerSpeechCooldowns.put(playerId, 40);
					} else {
						System.out.println(villager.method_5477().getString() + " chooses to stay silent this time (annoyed).");
					}
					villagerCooldowns.put(villagerId, 100);
					break;
				}

				// Only villagers that pass the annoyed branch reach this line, and the putIfAbsent
				// above has always written an entry for this id, so get() never returns null here.
				if (villagerCooldowns.get(villagerId) > 0) continue;

				// A 1 in 2 silent roll gives this villager 150 ticks but continues, so another
				// villager in range may still speak this tick.
				if (random.nextInt(2) == 1) {
					System.out.println(villager.method_5477().getString() + " chooses to stay silent this time.");
					villagerCooldowns.put(villagerId, 150);
					continue;
				}

				String name = villager.method_5477().getString();
				// Time of day in [0, 24000); a world time of 50000 gives 2000, inside the morning
				// window.
				long time = player.method_37908().method_8532() % 24000L;
				// An id string such as "minecraft:plains"; an empty string when the biome has no
				// key, so no biome branch can match.
				String biome = player.method_37908()
						.method_23753(player.method_24515())
						.method_40230().map(k -> k.method_29177().toString()).orElse("");

				class_2561 message;

				// The first branch whose condition and roll both pass wins, and a failed roll
				// falls through to the next test. Sleeping has no roll. Example: raining at time
				// 6000 skips morning and night, tries rain at 1 in 3, then danger at 9 in 10 if a
				// class_1588 is near.
				if (villager.method_6113()) {
					message = class_2561.method_43469("ixtato.says", name,
							class_2561.method_43471("ixtato.sleeping"));
				} else if ((time >= 23500L || time <= 4000L) && random.nextInt(4) == 0) {
					message = class_2561.method_43469("ixtato.says", name,
							class_2561.method_43471("ixtato.morning"));
				} else if (time >= 12000L && time <= 23000L && random.nextInt(4) == 0) {
					message = class_2561.method_43469("ixtato.says", name,
							class_2561.method_43471("ixtato.night"));
				} else if (isRaining && random.nextInt(3) == 0) {
					message = buildMessage(name, "phrase.rain", CNT_RAIN);
				} else if (dangerNearby && (random.nextInt(10) < 9)) {
					message = class_2561.method_43469("ixtato.says", name,
							class_2561.method_43471("ixtato.danger"));
				} else if (isOnFire && random.nextInt(3) == 0) {
					message = buildMessage(name, "phrase.fire", CNT_FIRE);
				} else if (isSprinting && random.nextInt(12) == 0) {
					message = buildMessage(name, "phrase.sprint", CNT_SPRINT);
				} else if (witnessTarget != null && random.nextInt(2) == 0) {
					message = buildWitnessMessage(name, witnessTarget);
				} else if (isHero && random.nextInt(100) < 80) {
					message = buildMessage(name, "phrase.hero", CNT_HERO);
					villager.method_5783(class_3417.field_19152, 1.0f, 1.0f);
				} else if (hasElytra && random.nextInt(3) == 0) {
					message = buildMessage(name, "phrase.elytra", CNT_ELYTRA);
					villager.method_5783(class_3417.field_19152, 1.0f, 1.0f);
				} else if (holdingSword && random.nextInt(3) == 0) {
						message = buildMessage(name, "phrase.sword", CNT_SWORD);
						villager.method_5783(class_3417.field_15175, 1.0f, 1.5f);
				} else if (otherPlayerNearby && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.otherplayer", CNT_OTHERPLAYER);
				} else if ((biome.contains("snow") || biome.contains("ice") || biome.contains("frozen")) && random.nextInt(3) == 0) {
					message = buildMessage(name, "phrase.biome.winter", CNT_WINTER);
				} else if ((biome.contains("forest") || biome.contains("jungle")) && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.biome.forest", CNT_FOREST);
				} else if ((biome.equals("minecraft:plains") || biome.contains("minecraft:sunflower_plains")
						) && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.biome.plains", CNT_PLAINS);
				} else if (biome.contains("savanna") && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.biome.savanna", CNT_SAVANNA);
				} else if (biome.contains("desert") && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.biome.desert", CNT_DESERT);
				} else if (villager.method_7231().method_16924() == class_3852.field_17056 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.farmer", CNT_FARMER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17060 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.librarian", CNT_LIBRARIAN);
				} else if (villager.method_7231().method_16924() == class_3852.field_17052 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.armorer", CNT_ARMORER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17053 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.butcher", CNT_BUTCHER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17058 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.fletcher", CNT_FLETCHER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17054 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.cartographer", CNT_CARTOGRAPHER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17055 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.cleric", CNT_CLERIC);
				} else if (villager.method_7231().method_16924() == class_3852.field_17057 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.fisherman", CNT_FISHERMAN);
				} else if (villager.method_7231().method_16924() == class_3852.field_17059 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.leatherworker", CNT_LEATHERWORKER);
				} else if (villager.method_7231().method_16924() == class_3852.field_17061 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.mason", CNT_MASON);
				} else if (villager.method_7231().method_16924() == class_3852.field_17063 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.shepherd", CNT_SHEPHERD);
				} else if (villager.method_7231().method_16924() == class_3852.field_17064 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.toolsmith", CNT_TOOLSMITH);
				} else if (villager.method_7231().method_16924() == class_3852.field_17065 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.weaponsmith", CNT_WEAPONSMITH);
				} else if (villager.method_7231().method_16924() == class_3852.field_17062 && random.nextInt(4) == 0) {
					message = buildMessage(name, "phrase.profession.nitwit", CNT_NITWIT);
				} else if (random.nextInt(4) == 0) {
					class_1646 buddy = entities.stream()
							.map(e -> (class_1646) e)
							.filter(v -> !v.method_5667().equals(villagerId))
							.findAny()
							.orElse(null);
					if (buddy != null) {
						message = buildBuddyMessage(name, buddy.method_5477().getString());
					} else {
						message = buildMessage(name, "phrase.general", CNT_GENERAL);
					}
				} else {
					message = buildMessage(name, "phrase.general", CNT_GENERAL);
				}

				player.method_7353(message, false);
				// Turns the villager to look at the player when the line is sent.
				villager.method_5988().method_6226(player, 30.0F, 30.0F);
				villager.method_5783(class_3417.field_15175, 1.0f, 1.0f);

				// The villager's next wait is one of three values, e.g. index 2 gives 400 ticks
				// (20 seconds).
				int[] cooldowns = {180, 210, 400};
				villagerCooldowns.put(villagerId, cooldowns[random.nextInt(3)]);
				playerSpeechCooldowns.put(playerId, 40);
				// Ends the scan, so each player gets at most one line per tick and then waits 40
				// ticks.
				break;
			}
		}
	}
}
