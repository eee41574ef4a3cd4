/*
 * Makes a guard standing near a player send that player a chat line now and then, checked at the
 * start of every server tick. Each call first counts down per-guard cooldowns keyed by entity
 * UUID. It then resolves the guard entity type from the registry and scans each world's players
 * for a guard in a box around them. The first eligible guard found has its AngerTime value read,
 * which chooses the phrase list and the odds of speaking. Whatever the roll, that guard is put on
 * cooldown and the call ends, so at most one guard is handled per tick across all worlds.
 */
package com.ixtato;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7439;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class GuardSpeaker implements ServerTickEvents.StartTick {
    /**
     * Built from namespace "guardvillagers" and path "guard"; if nothing is registered under it,
     * onStartTick only counts down cooldowns.
     */
    private static final class_2960 GUARD_ID = new class_2960("guardvillagers", "guard");

    /**
     * Remaining ticks before a guard may be picked again; an entry exists only while its count is
     * above zero.
     */
    private final Map<UUID, Integer> guardCooldowns = new HashMap<>();
    /**
     * A guard stored at 200 is decremented at each tick start and removed on the 200th, so it can
     * be picked again in that same call.
     */
    private static final int COOLDOWN_TICKS = 200;
    private final Random random = new Random();

    private final String[] phrases = {
            "Ugh, these boots hurt my feet.",
            "I swear, the food here gets worse every day.",
            "Why does it always have to be me on watch?",
            "Too much walking, not enough pay.",
            "Another night stuck on patrol, just great.",
            "My boots squeak louder than the spiders.",

            "I wonder what happened to the old captain.",
            "Used to write poetry... now I write patrol reports.",
            "Been three years since I saw the sea.",
            "Can't remember the last time I slept a full night.",

            "*cough* I shouldn’t have eaten that rotten flesh...",
            "My back’s been killing me lately.",
            "I miss the good old days—fewer creepers.",
            "*sniff* Cold season’s the worst.",

            // Soft-spoken & lonely
            "Sometimes I wonder if the village even notices us.",
            "Used to be a healer’s apprentice before this job.",
            "This cold wind always gives me a headache.",

            // Grumpy / Irritated
            "Go bother someone else.",
            "I’m busy, don’t waste my time.",
            "Keep your distance.",
            "I’m not your buddy, pal.",

            "Need a hand? I’m nearby.",
            "Watch your step, holes everywhere.",
            "If you need help, just shout.",
            "Stay close, it’s safer that way.",

            // Warnings & vigilance
            "Keep your sword ready.",
            "Don’t drop your guard.",
            "Stay alert, things get rough at night.",
            "Stick to the path.",
            "I bet a creeper could outrun me!",
            "Sometimes I dream of a quiet farm life.",
            "Heard a creeper hum a tune once.",
            "Wonder if skeletons get headaches from all that rattling.",
            "Do you think zombies gossip too?",
            "Sometimes I talk to the chickens.",
            "Ever seen a skeleton dance? Neither have I.",
            // Guard teamwork & status
            "Shift change in five minutes.",
            "All clear on this side.",
            "Nothing’s stirring, for once.",
            "Keep your eyes peeled."
    };


    private final String[] angryPhrases = {
            "Stop right there criminal scum!",
            "Die, mongrel!",
            "This is your end!",
            "You’re dead!",
            "Face justice!",
            "You’ll regret this!"
    };

    @Override
    public void onStartTick(MinecraftServer server) {
        // Counting down before the scan lets a guard whose count just reached zero speak on this
        // tick; the clamp keeps removal working on exact zeros.
        guardCooldowns.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));
        guardCooldowns.entrySet().removeIf(entry -> entry.getValue() == 0);

        // Looked up on every call; a null result skips the whole scan.
        class_1299<?> guardType = class_7923.field_41177.method_10223(GUARD_ID);
        if (guardType == null) return;

        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                class_238 area = player.method_5829().method_1014(3.0);
                // Only entities whose type is exactly the guard type count, compared by reference.
                List<class_1297> guards = world.method_8390(class_1297.class, area, entity -> entity.method_5864() == guardType);

                if (!guards.isEmpty()) {
                    // Only the first guard in the list is considered; if it is cooling down, the
                    // loop moves on to the next player rather than to other nearby guards.
                    class_1297 guard = guards.get(0);
                    UUID guardId = guard.method_5667();

                    if (guardCooldowns.getOrDefault(guardId, 0) > 0) continue;

                    // Check if guard is angry
                    class_2487 nbt = guard.method_5647(new class_2487());
                    // Read from a fresh compound that the guard writes its saved data into; any
                    // positive value takes the angry path.
                    int angerTime = nbt.method_10550("AngerTime");

                    String guardName = guard.method_5477().getString();

                    // Angry guards speak on a 1-in-2 roll and calm ones on a 1-in-4 roll (only a
                    // draw of 3 from 0..3 talks); both branches set the cooldown, so a silent roll
                    // still blocks that guard for 200 ticks.
                    if (angerTime > 0) {
                        // Angry guard: 50% chance to say angry phrase
                        if (random.nextBoolean()) {
                            String phrase = angryPhrases[random.nextInt(angryPhrases.length)];
                            String message = guardName + " angrily says: " + phrase;
                            // Sent only to the nearby player, not broadcast to the world.
                            player.field_13987.method_14364(new class_7439(class_2561.method_43470(message), false));
                        } else {
                            // Log that guard was selected but stayed silent
                            System.out.println(guardName + " chooses to stay silent this time.");
                        }
                        // Even if not talking, just set cooldown
                        guardCooldowns.put(guardId, COOLDOWN_TICKS);
                    } else {
                        // Normal guard: talks on a 1/4 chance
                        if (random.nextInt(4) < 3) {
                            // Guard stays silent this tick
                            guardCooldowns.put(guardId, COOLDOWN_TICKS);
                            System.out.println(guardName + " chooses to stay silent this time.");
                        } else {
                            // Guard talks normally
                            String phrase = phrases[random.nextInt(phrases.length)];
                            // Uniform pick over the whole array; the grouping comments inside it
                            // do not change the odds.
                            String message = guardName + " says: " + phrase;
                            player.field_13987.method_14364(new class_7439(class_2561.method_43470(message), false));
                            guardCooldowns.put(guardId, COOLDOWN_TICKS);
                        }
                    }

                    // Leaves the whole method, not just the player loop, so remaining players and
                    // worlds wait until the next tick.
                    return; // Only one guard per tick globally
                }
            }
        }
    }
}
