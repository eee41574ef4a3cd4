/*
 * Makes villagers near each online player talk to that player in chat, as a Fabric mod initializer
 * that hooks server ticks and player attacks. onInitialize registers onServerTick for the end of
 * every server tick, a GuardSpeaker for the start of every tick, and an attack callback that gives
 * a player 1800 ticks of annoyance after hitting a class_1646. Each tick, onServerTick first
 * counts down and prunes two UUID-keyed cooldown maps, then walks the players and the class_1646
 * entities near each one, picking at most one line per ready villager from the phrase arrays. The
 * choice follows a fixed order of tests: the player's annoyance, a silence roll, method_6113, the
 * time of day, then rain, nearby class_1588 entities, biome id, profession, and finally buddy or
 * general lines. Every path that lets a villager speak or stay silent writes a new cooldown, which
 * keeps that villager quiet on the ticks that follow.
 */
package com.ixtato;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1959;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * The lambda and the method reference registered in onInitialize both capture this instance, so
 * the attack callback and the tick handler read and write the same two maps. The phrase arrays are
 * read-only pools, always indexed with random.nextInt(length).
 */
public class IxtaTo implements ModInitializer {
    /**
     * Ticks left before a villager, keyed by its UUID, may be considered again. Values written
     * here are 0, 100, 150, 180, 210 or 400, and an entry is dropped once the tick-wide countdown
     * reaches 0. Because the key is the villager and not the player, a villager that answers one
     * player is skipped for every other player in the same tick.
     */
    private final Map<UUID, Integer> villagerCooldowns = new HashMap<>();
    /**
     * Ticks left during which a player gets angry replies. Only the attack callback writes it,
     * always with 1800, and onServerTick counts it down. A new hit overwrites the remaining count
     * instead of adding to it: two hits 100 ticks apart leave 1800, not 1700 + 1800 = 3500.
     */
    private final Map<UUID, Integer> playerAnnoyCooldowns = new HashMap<>();
    /**
     * One generator supplies every roll: silence chances, branch chances, phrase indices and
     * cooldown choice. How many nextInt calls a turn makes depends on how far down the chain it
     * gets.
     */
    private final Random random = new Random();

    /**
     * General pool, used when every earlier test in the chain fails, or when the buddy branch
     * finds no other villager. Duplicates weight the draw: "Greetings." appears four times and
     * "Hey there!" three times, so they come up four and three times as often as a line that
     * appears once.
     */
    private final String[] phrases = {
            "Hey there!",
            "Nice weather today.",
            "Got any emeralds?",
            "Stay safe out there!",
            "Mmm hmm.",
            "Need anything traded?",
            "Hey there!",
            "Hey there!",
            "Mmm hmm.",
            "Hello.",
            "Hello.",
            "Hello.",
            "Good day.",
            "Good day.",
            "Good day.",
            "Greetings.",
            "Greetings.",
            "Greetings.",
            "Greetings.",
            "How's it going?",
            "Hi there.",
            "Hi there.",
            "Hi there.",
            "Nice to see you.",
            "Nice to see you.",
            "Nice to see you.",
            "The weather's fine today.",
            "It's a quiet day.",
            "All is calm here.",
            "I’m here if you need anything.",
            "Nice to meet you.",
            "How have you been?",
            "It’s a peaceful day.",
            "A fine day, isn’t it?",
            "A fine day, isn’t it?",
            "You again? Thought you’d moved on.",
            "You again? Thought you’d moved on.",
            "Hmph. You again.",
            "Hmph. You again.",
            "You see this house? My father built it.",
            "This path wasn’t always here. We made it, step by step.",
            "We raised that roof after the big storm.",
            "Used to be more of us here... times change.",
            "That well’s deeper than it looks. Don’t fall in.",
            "Wheat’s almost ready. Just needs one more good sun.",
            "I traded carrots for emeralds. Fair deal.",
            "Golems do the heavy lifting, but we still work.",
            "Don’t trust a pig to guard your crops, I always say.",
            "The bell rings, we move. It’s how it’s always been.",
            "Have you ever *seen* the end of the forest?",
            "Sometimes, I hear things in the mines.",
            "I saw a green flash in the swamp once. Never again.",
            "They say if the bell rings at midnight, someone’s returned.",
            "There’s a door in the woods with no handle. Don’t open it.",
            "Are you new here? You look lost.",
            "Don’t touch that. It’s not yours.",
            "You hear that? Thought I heard... never mind.",
            "If you’re looking for the farmer, he’s in the field.",
            "Hmph. You again.",
            "Fletcher’s been acting strange lately. Keeps to himself.",
            "I heard the librarian muttering names in his sleep.",
            "Don’t follow the cats at night. They know things.",
            "Someone left bread at my door. No note.",
            "I heard knocking from inside the mountain.",
            "If you see particles in the air, step back.",
            "I planted that tree myself. Been watching it grow.",
            "Back in my day, trades were simpler.",
            "You missed the festival. Shame—it was a good one.",
            "Did you see the smoke over the ridge?",
            "Watch your step. Not all paths come back around.",
            "Rain’s coming. I can feel it in the cobble.",
            "You again? Thought you’d moved on.",
            "Seen many wanderers. Not all return.",
            "The golems don’t forget. Neither do we.",
            "Everything’s in order here.",
            "How’s everything going?",
            "It’s been a calm season.",
            "Not much happening today.",
            "Just another day in the village.",
            "Everything’s running smoothly.",
            "All seems well today.",
            "The crops are doing fine.",
            "The animals are well today.",
            "I’ll keep watch over the village.",
            "It’s been a quiet week.",
            "Everything is as it should be.",
            "The fields are growing well.",
            "I’m keeping an eye on things.",
            "I hope all is well.",
            "No problems today.",
            "Why do we always cross our arms?",
            "Everything seems peaceful.",
            "I used to be an adventurer...",
            "Ugh, these long days...",
            "Could use a break.",
            "Not my favorite job.",
            "Wish the crops would grow faster.",
            "Sometimes I just want to sit down.",
            "Why is everything so noisy?",
            "I’m tired of all this walking.",
            "Maybe today will be better.",
            "Hope nobody’s sneaking around.",
            "This village could use some cheer.",
            "Hard work never ends here.",
            "You ever feel like you’re being watched?",
            "Sometimes I wonder if this village is a story.",
            "Why do we always look the same to each other?",
            "Isn’t it weird how we never leave the village?",
            "I sometimes catch myself talking to thin air.",
            "Do you think the stars see us back?",
            "Ever feel like the same day repeats itself?",
            "What if all this is just a dream?",
            "Wish I had more emeralds.",
            "Sometimes, I just watch the clouds.",
            "That cat’s a sneaky little troublemaker.",
            "I like cats more than most villagers.",
            "Cats always seem to know what’s up.",
            "Can’t trust cats, but they’re kinda cute.",
            "Is it normal to talk to yourself a lot?",
            "Why do shadows always follow us around?",
            "Are we really busy, or just pretending?",
            "Hmm",
            "Why do we always forget why we walked somewhere?",
            "Sometimes I just watch the clouds go by.",
            "I wonder what the world looks like from up high.",
            "Is it just me, or do days all feel the same?",
            "I catch myself thinking about nothing a lot.",
            "Funny how small things stick in your mind.",
            "Sometimes I forget what I was doing mid-step.",
            "Ever just stand still and listen for a while?",
            "I think we all need a break sometimes.",
            "Cats make this place feel more alive.",
            "Sometimes I think cats understand me.",
            "That cat’s purring is oddly comforting.",
            "I’m not much for cats, but they’re here.",
            "Those iron golems sure are strong.",
            "The bell is too loud sometimes.",
            "Have you seen the wandering trader?",
            "The crops are growing nicely this season.",
            "I heard a zombie last night.",
            "This village is the best!",
            "No one touches my stuff!",
            "Did you hear thunder? I’m not going outside.",
            "The cats here keep the creepers away.",
            "I saw a pillager once. Gave me chills.",
            "I wish I had a diamond hoe.",
            "I wonder if the villagers from another village are doing well.",
            "Sometimes I just stare at the sunset. So peaceful.",
            "I bet there's something amazing hidden under this village...",
            "I like to keep an eye on the crops, you know. Got to protect them.",
            "I think I'll build a new house soon. Something with more space.",
            "Have you ever tried the stew from the cauldron? It's delicious!",
            "I miss the old village bell sound. This one is a little too loud.",
            "I wonder if the weather is always like this in other biomes.",
            "Have you heard of the mysterious temple in the desert?",
            "I hope the next harvest will be better than the last one.",
            "I once had a pet chicken. I miss that little guy.",
            "I’d love to have a nice garden one day.",
            "I wish I could visit the other villages, but I’m needed here.",
            "I think I left my fishing rod in the barn. I hope it’s still there.",
            "The weather here changes so quickly. One minute it’s sunny, the next it’s raining.",
            "Maybe someday we can build a giant statue of a villager here.",
            "I wonder what lies beyond the village, past the mountains.",
            "I wish we could grow more exotic plants around here.",
            "There’s nothing like the smell of fresh bread in the morning.",
            "The villagers from the other village always have the best stories.",
            "I wonder if there are any villages with better traders than ours.",
            "I’ve been thinking about building a windmill, but i have no idea how to build.",
            "I can’t wait for the harvest festival. It’s always so much fun!",
            "I saw a dog running through the fields today. It was adorable.",
            "I heard a rumor about a hidden treasure somewhere. I want to find it!",
            "Some say the Endermen watch from the shadows.",
            "The woods are full of secrets... I can feel them.",
            "I once saw a glowing figure near the swamp.",
            "There’s something off about the caves... they never end.",
            "I’ve heard whispers in the wind, but no one’s around.",
            "They say if you dig too deep, you might find something... unnatural.",
            "There’s a strange light in the sky at night. Have you seen it?",
            "I wear I saw something move behind this bush",
            "The ravines are too quiet... almost too quiet.",
            "Some villagers have disappeared... never to return.",
            "I’ve heard stories of a creature in the dark, waiting.",
            "I wouldn’t go near the abandoned mineshaft if I were you.",
            "Have you brought any emeralds today?",
            "Careful near the well, it’s a bit slippery.",
            "Endermen don’t like being stared at. Trust me on that.",
            "Witches hide deep in the swamp at night.",
            "Sometimes I feel like I'm being watched... but no one's there.",
            "They say the wind in the desert carries more than just dust.",
            "They still hum the old village tune at sunset.",
            "Sometimes it feels like they’re waiting for friends who never came back.",
            "The bell rings, but fewer gather as time goes by.",
            "I keep having this dream...",
            "Why do zombies hate us so much?",
            "Need a map? Try the cartographer.",
            "Librarians sell enchanted books.",
            "Watch your hunger, don’t starve while mining.",
            "Try fishing if you're out of food.",
            "Smelt iron ore in a furnace for ingots.",
            "Stay in the light at night to avoid monsters.",
            "Use a bucket of water for lava.",
            "Leatherworkers sell saddles.",
            "Trade fish with fishermen for emeralds.",
            "Repair tools with an anvil to save them.",
            "Back up slowly if you see a creeper.",
            "I don’t need fancy tools to get the job done."
    };
    /**
     * Drawn with a one-in-three roll whenever method_8419 is true for the player's world. It is
     * the first test of both the day and night chains, so on a successful roll it wins over
     * danger, biome and profession lines.
     */
    private final String[] rainPhrases = {
            "Ugh, this weather...",
            "Rain or snow, same old gloom.",
            "Wet and cold again.",
            "So soggy out here.",
            "Hope the golem doesn’t rust.",
            "Wish the sun would peek out soon.",
            "Wish for sunshine.",
            "Gloomy days, huh?",
            "Weather like this makes me lazy.",
            "Guess it’s a day for staying inside.",
            "This weather’s rough.",
            "Cold and damp.",
            "Not a fan of this weather."
    };
    private final String[] buddyPhrases = {
            "I went fishing with %s near the river, we caught a salmon!",
            "%s and I traded wheat for emeralds earlier.",
            "I saw %s fall into a cave... hope they're alright.",
            "Me and %s ran from a creeper last night!",
            "%s helped me replant the carrot farm.",
            "Built a new house wall with %s yesterday.",
            "Don’t trade with %s, he’s suspiciously quiet. ",
            "I heard %s found a diamond. Lucky!",
            "I miss %s 's cousin, he was always nice to me.",
            "%s said there's a witch hut nearby. Spooky.",
            "Don’t ask %s for help, he’s busy doing nothing.",
            "We both slept through the whole thunderstorm, me and %s.",
            "I saw %s fighting a zombie with a stick. Brave one.",
            "I went fishing with %s, but the water was too still.",
            "%s and I heard a strange howl.",
            "I saw %s fall into a cave... they came back different.",
            "Me and %s ran from a creeper, but the silence felt worse.",
            "Don’t listen to %s, he talks nonsense.",
            "%s helped me plant carrots, but something was watching.",
            "Built a wall with %s, but something moved in the corner.",
            "I heard wolves howling, but it was too quiet.",
            "Once, mighty kingdoms ruled these lands.",
            "They say old temples hide lost treasures.",
            "Grand cities now swallowed by the earth.",
            "Ancient builders left wonders behind.",
            "The ruins whisper secrets of old.",
            "Great walls once protected our ancestors.",
            "Forgotten kings built these stone towers.",
            "Old legends tell of golden empires.",
            "The past is buried, but not forgotten.",
            "Massive castles stood where farms now grow.",
            "Who left all these ruins lying around?",
            "Have you ever wondered where we all came from?",
            "%s saw something in the fog. Didn’t look like a villager.",
            "The bell rang on its own this morning.",
            "I swear I heard footsteps behind me in the fields.",
            "%s saw a light in the distance, but it disappeared.",
            "There’s a cold spot near the well. Stay away.",
            "My cousin left for another village... I don’t miss him.",
            "I once saw a glow beneath the water at the old well, but no one else believes me!",
            "I heard a story about a lost village swallowed by the earth, never to be found again.",
            "There’s an old cave near the village... they say strange things happen inside.",
            "I’ve heard whispers about a place beyond our world, somewhere no villager dares to go.",
            "The strange lights in the sky are becoming more frequent. Perhaps the End is closer than we think.",
            "They say the Ender Dragon still watches over us... somewhere far away.",
            "The Obsidian pillars were built for something. But what? No one knows.",
            "The forest near the mountain... something feels off there, like it’s hiding something.",
            "I’ve heard that the Nether is alive in ways we can’t even understand. I don’t think we’re alone there.",
            "I found a strange block in the forest. It’s like nothing I’ve ever seen. It radiates power.",
            "I think I saw a creeper by the portal last night. It didn’t move... just stared.",
            "Have you heard the stories of the Nether fortress? Some say it moves when you're not looking.",
            "There's an abandoned village somewhere to the east. No one goes there anymore.",
            "Some nights, the air around the village feels... different. Like something’s watching.",
            "The End is a place of strange silence. I don’t think I’ll ever understand it.",
            "I once found a chest buried under the old oak tree. I think it had more than just gold.",
            "I don’t know where the villagers from the north went, but I heard they saw strange things.",
            "Some say the ocean is hiding more than just drowned zombies... maybe something ancient.",
            "There are rumors of a hidden dimension, a place full of secrets, not far from here.",
            "The villagers once spoke of a world made of nothing but fire and lava... the Nether.",
            "Do you ever get the feeling the Endermen know more than they let on? I do.",
            "The villagers say the sea is calm, but I think there’s something beneath those waves.",
            "I've heard strange things happen at the witch's hut. People say the trees grow in odd shapes near it.",
            "The Nether has strange energies. Some say they can bend time... or even space.",
            "I’ve heard the weather is different in the Deep Dark. I wonder what that place is really like.",
            "I went fishing with %s, but we caught junk. The cows were entertained.",
            "%s forgot the carrots in their stew. It was... interesting.",
            "I saw %s fight a creeper with a shovel. Didn’t go well.",
            "%s built a fence, but the sheep just jumped over it.",
            "%s showed me a stack of dirt. I think they need help.",
            "%s tried to bake bread with sugar and wheat. It didn’t rise.",
            "%s tried to plant torches. They're still waiting for them to grow.",
            "I saw %s try to milk a pig. Classic %s.",
            "%s challenged a golem to a staring contest. Lost instantly.",
            "I caught %s bartering with a sheep. It baaaargained hard.",
            "%s thinks emeralds grow on trees. Bless them.",
            "%s made a map of the village. It only shows their house.",
            "I asked %s for directions. Ended up in a ravine.",
            "%s says their golem talks back. Might be true, might be loneliness.",
            "%s once traded all their wheat for seeds. Bold move.",
            "%s planted torches in the field. Says it helps crops grow.",
            "Heard %s tried fishing in a cauldron. Innovative spirit.",
            "%s told me dirt is a valuable resource. I'm starting to believe them.",
            "%s keeps calling the librarian 'the book whisperer.'",
            "Been years since anyone new came ‘round these parts.",
            "There’s talk of bandits moving closer, but we’ve survived worse.",
            "Some say the old well’s cursed. I don’t argue with that.",
            "%s says to place torches at cave entrances.",
            "%s is an absolute fool!",
            "%s saved my life once.",
            "Follow the sun to find the nearest village.",
            "Bone meal helps crops grow faster, thanks to %s.",
            "Use an iron pickaxe for diamonds, but watch out for lava.",
            "Always keep a bed with you while exploring.",
            "Trade stuff for emeralds to get enchanted books.",
            "Carry a shield when exploring. It’ll save you.",
            "Coal is near stone. Use it for torches.",
            "Apparently %s cured a sick villager with a golden apple!",
            "They say ender chests never lose your stuff."
    };
    /**
     * Replies given while the nearby player still has annoyance ticks left. One of these six lines
     * is drawn with a three-in-four chance, regardless of time, weather, biome or method_6113.
     */
    private final String[] angryPhrases = {
            "Hey! Back off!",
            "Keep your distance.",
            "Go away.",
            "Don’t bother us.",
            "Please don't hurt me!",
            "Not in the mood for you."
    };
    /**
     * Used for biome ids containing "forest" or "jungle", with a one-in-four roll. It is only
     * reached after the rain, danger and winter tests have not fired.
     */
    private final String[] forestPhrases = {
            "There's a place deep in the forest where the trees don't grow.",
            "Some say there’s an abandoned portal hidden in the forest. I wonder where it leads.",
            "The trees whisper secrets here.",
            "Lots of trees here.",
            "Have you seen my pal? He went deep into the forest not long ago.",
            "Found a stick. Good stick.",
            "I love the trees!",
            "The forest hides many mysteries.",
            "You ever heard of the Herobrine? Some say he's still out there, in the deep forests.",
            "I heard strange noises from the forest last night."
    };
    /**
     * Used when the biome id contains "snow", "ice" or "frozen", with a one-in-three roll. It is
     * tested before the forest pool, so an id that matches both gets a winter line first and falls
     * to forest only if the winter roll fails.
     */
    private final String[] winterPhrases = {
            "Brrr... it's freezing out here!",
            "Keep warm by the fire.",
            "Watch out for slippery ice.",
            "My nose is frozen!",
            "Why do we live here anyway, its so cold!",
            "The snow's piling up fast.",
            "Perfect time for a snowball fight!",
            "I swear I saw something moving under the ice."
    };

    /**
     * Used only for the exact id "minecraft:plains" or an id containing
     * "minecraft:sunflower_plains", with a one-in-four roll. Other ids that merely contain
     * "plains" do not reach this pool.
     */
    private final String[] plainsPhrases = {
            "The grass is always greener here.",
            "Perfect place for farming.",
            "Have you seen the horses around?",
            "Clear skies make for good trading days.",
            "The sun shines bright in the plains.",
            "Wide open fields, nothing to hide behind.",
            "Great place to watch the sunset.",
            "We grow the best wheat here.",
            "Quiet days mean safe nights.",
            "I love the sound of the wind through the grass.",
            "Nothing like a calm day on the plains.",
            "The harvest should be plentiful this season."
    };

    /**
     * Matched by any id containing "savanna", with a one-in-four roll. Its line about the wide sky
     * also appears in desertPhrases, so that text can show up in either biome.
     */
    private final String[] savannaPhrases = {
            "The acacia trees give good shade.",
            "Melons grow well in these lands.",
            "Traders pass through these parts often.",
            "Rain’s rare but it keeps us alive.",
            "The orange sunsets paint the plains beautifully.",
            "You can see for so far under this wide sky.",
            "Patches of dry, yellow grass stretch for miles."
    };

    /**
     * Last of the biome pools in the chain, matched by any id containing "desert" with a
     * one-in-four roll. When the roll fails, the chain moves on to the profession tests.
     */
    private final String[] desertPhrases = {
            "You can see for so far under this wide sky.",
            "Sand everywhere, even in my shoes.",
            "Watch out for husks at night.",
            "Cacti make good natural fences.",
            "I can't bear this heat anymore.",
            "This heat is killing me!",
            "Water’s precious in the desert.",
            "Don’t get lost in the dunes.",
            "Temples hide great treasures here.",
            "Keep cool, the sun’s blazing.",
            "Watch for quicksand traps!"
    };

    /**
     * Each of the fourteen profession pools from here to weaponsmithPhrases holds four lines. Each
     * is paired in the chain with one class_3852 constant, compared with == against
     * villager.method_7231().method_16924(). This pool pairs with field_17056 and is the first
     * profession tested.
     */
    private final String[] farmerPhrases = {
            "Crops are growing well today. Good for emeralds.",
            "Got any extra wheat for trade?",
            "Full chests mean good trades. Hrmm.",
            "This soil is perfect for potatoes. Many potatoes."
    };

    /**
     * Paired with field_17060 and tested second among the professions.
     */
    private final String[] librarianPhrases = {
            "Shhh. I am looking for a good book to trade.",
            "Lost in many words, as always. Find any interesting pages?",
            "A book holds much knowledge. Perhaps one you need?",
            "Where is my quill? Need to update my offers."
    };

    /**
     * Paired with field_17052 and tested third.
     */
    private final String[] armorerPhrases = {
            "My armor is strong metal. Good for protection.",
            "The blast furnace is hot. Many iron ingots to smelt.",
            "Clang! My work time now. Want good boots?",
            "Need new plates? I have strong ones."
    };

    /**
     * Paired with field_17062. It is declared fourth but tested last among the professions, just
     * before the buddy roll.
     */
    private final String[] nitwitPhrases = {
            "Hmm? What was that again?",
            "So boring around here.",
            "Just looking around. Hmph.",
            "Simple life is good. Hrrmm."
    };

    /**
     * Paired with field_17053 and tested fourth.
     */
    private final String[] butcherPhrases = {
            "Fresh meat here, friend. Good trades.",
            "Good pork today, from the swine. Want some?",
            "A sharp knife means good work. For cutting meat.",
            "The smoker is busy. Meat is cooking."
    };

    /**
     * Paired with field_17054. It is tested after the fletcher pool even though it is declared
     * before it.
     */
    private final String[] cartographerPhrases = {
            "My map leads to new places. Many places.",
            "The world is big. I draw it. Want a new map?",
            "Are you on a journey? I have maps for that.",
            "Which way does your compass point? I can make you one."
    };

    /**
     * Paired with field_17058 and tested fifth, ahead of cartographerPhrases.
     */
    private final String[] fletcherPhrases = {
            "My arrows fly straight. Want some for your journey?",
            "I craft bows that never miss. Interested?",
            "On the hunt? I’ve got what you need—arrows and more.",
            "Which way does the wind blow? I can make it work for you."
    };

    /**
     * Paired with field_17055.
     */
    private final String[] clericPhrases = {
            "The villagers are well. That is good. I trade redstone.",
            "Do you need lapis? I have some for trade.",
            "Light shows the way. Always. And healing items.",
            "Helping others is a good deed. I offer rare items."
    };

    /**
     * Paired with field_17057.
     */
    private final String[] fishermanPhrases = {
            "The fish are biting strong today! Good for selling.",
            "My catch is good. Trade for it?",
            "My fishing rod. Always with me. I have enchanted ones too.",
            "Any luck in the water? I have good fish."
    };

    /**
     * Paired with field_17059.
     */
    private final String[] leatherworkerPhrases = {
            "Hides are strong and thick. Good for armor.",
            "I am making new boots. From tough leather.",
            "Good leather is durable. For saddles, perhaps?",
            "Need any leather for your things? I have plenty."
    };

    /**
     * Paired with field_17061.
     */
    private final String[] masonPhrases = {
            "Another block traded. Work is done.",
            "Stone is strong. I sell many types.",
            "Terracotta and quartz. I have them.",
            "My hands are dusty from breaking stone, and trading it."
    };

    /**
     * Paired with field_17063.
     */
    private final String[] shepherdPhrases = {
            "The sheep are calm today. Their wool is ready.",
            "Wool keeps us warm. I have many colors.",
            "The shearing was good this time. Much wool to trade.",
            "My sheep are heavy with wool. Want some carpet?"
    };

    /**
     * Paired with field_17064.
     */
    private final String[] toolsmithPhrases = {
            "Is your pickaxe dull? I have sharp ones for trade.",
            "My tools are the best ones. Made with strong metals.",
            "A good axe cuts wood fast. I have them.",
            "The grindstone is busy. Always improving tools."
    };

    /**
     * Paired with field_17065, the last pool tested before nitwitPhrases.
     */
    private final String[] weaponsmithPhrases = {
            "My blade is sharp. For a good price.",
            "My swords are strong. And axes too.",
            "I offer tools for battling mobs.",
            "Mobs lurk. You will need a strong weapon."
    };

    /**
     * Called by Fabric at mod load. It only registers callbacks, so no dialogue runs until the
     * server ticks or a player attacks.
     */
    @Override
    public void onInitialize() {
        // onServerTick runs at the end of each server tick, so cooldowns count down and dialogue
        // is chosen once per tick for the whole server, not per world or per player.
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
        // A new GuardSpeaker is registered for the start of each tick, so within a tick it runs
        // before onServerTick.
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.START_SERVER_TICK.register(new GuardSpeaker());
        // Runs for each attack a player makes on an entity. It only records annoyance and does not
        // cancel or change the attack.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // The write happens only when method_8608 returns false and the target is a
            // class_1646, the same type the tick loop treats as speakers.
            if (!world.method_8608() && entity instanceof class_1646) {
                // Player attacked a villager
                playerAnnoyCooldowns.put(player.method_5667(), 1800); // 1800 ticks = 90 seconds
            }
            return net.minecraft.class_1269.field_5811; // Allow attack to proceed
        });
    }

    /**
     * Per-tick driver. It ages both maps, then for every online player lets each nearby ready
     * villager produce at most one chat line or one silent turn. A villager near two players is
     * reached twice in a tick, but the cooldown written on the first visit makes the second visit
     * skip it.
     */
    private void onServerTick(MinecraftServer server) {
        // Counts every villager cooldown down by one, clamped at 0, so the 0 entries added by
        // putIfAbsent never go negative.
        villagerCooldowns.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));
        // Player annoyance counts down one per tick in the same way, starting from the 1800
        // written on attack.
        playerAnnoyCooldowns.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));
        // Pruning right after the decrement removes entries the moment they reach 0. A villager
        // whose cooldown was 1 at the start of this call is gone from the map and can speak later
        // in this same call. Without pruning, every villager ever met would keep a 0 entry.
        villagerCooldowns.entrySet().removeIf(entry -> entry.getValue() == 0);
        // Once a player's count reaches 0 the entry is removed, getOrDefault below reads 0, and
        // the angry replies stop.
        playerAnnoyCooldowns.entrySet().removeIf(entry -> entry.getValue() == 0);

        // Each player gets its own search box, rain flag and danger flag, computed once and reused
        // for every villager near that player.
        for (class_3222 player : server.method_3760().method_14571()) {
            // Same UUID the attack callback used as its key, so the lookup below finds the count
            // written there.
            UUID playerId = player.method_5667();
            // Read after the tick-wide decrement above, so an attack that set 1800 gives 1799
            // ticks of angry answers from this point.
            boolean playerIsAnnoying = playerAnnoyCooldowns.getOrDefault(playerId, 0) > 0;

            // Speaker box: the player's bounding box passed through method_1014 with 2.0. Only
            // entities inside it can speak to this player or be named as buddies.
            class_238 area = player.method_5829().method_1014(2.0);
            // method_8333 gets the player as its first argument and a predicate that keeps only
            // class_1646 instances, so the list holds villagers and not the player.
            List<class_1297> nearbyVillagers = player.method_37908().method_8333(player, area, e -> e instanceof class_1646);
            // The rain flag comes from the player's world and feeds the first test of both the day
            // and night chains.
            boolean isRaining = player.method_37908().method_8419();
            // Danger box: the player's box passed through method_1009 with 8.0, 1.0, 8.0, so it
            // reaches much further along the two 8.0 axes than along the 1.0 axis.
            class_238 dangerArea = player.method_5829().method_1009(8.0, 1.0, 8.0);

            // True when at least one class_1588 instance is inside the danger box. It then gives a
            // nine-in-ten chance of "Run for your life!" whenever the rain test has not fired.
            boolean dangerNearby = !player.method_37908().method_8333(player, dangerArea, e -> e instanceof class_1588).isEmpty();

            // Villagers are visited in the order method_8333 returned them. Each one's cooldown is
            // independent, so an early speaker does not silence later ones.
            for (class_1297 entity : nearbyVillagers) {
                if (entity instanceof class_1646) {
                    class_1646 villager = (class_1646) entity;
                    // The villager's UUID keys villagerCooldowns, so a cooldown follows the entity
                    // across players and ticks.
                    UUID id = villager.method_5667();

                    // This put only guarantees an entry for id, so villagerCooldowns.get(id)
                    // further down never returns null; the countdown is the tick-wide one above.
                    villagerCooldowns.putIfAbsent(id, 0);

                    // Annoyance takes precedence over everything below: no 50% silence roll, no
                    // method_6113 check, and no time, weather or biome choice.
                    if (playerIsAnnoying) {
                        // A value above 0 means this villager answered or stayed silent recently;
                        // a villager just added with 0 goes on to the roll.
                        if (villagerCooldowns.getOrDefault(id, 0) > 0) continue;
                        // nextInt(4) yields 0 to 3, so 0, 1 and 2 speak and 3 stays silent.
                        if (random.nextInt(4) < 3) { // 75% chance to speak angrily
                            // One of the six angry lines, each equally likely.
                            String angry = angryPhrases[random.nextInt(angryPhrases.length)];
                            String angryMsg = villager.method_5477().getString() + " says: " + angry;
                            // Delivered through this player's method_7353 with false, the same
                            // call used for ordinary lines.
                            player.method_7353(class_2561.method_30163(angryMsg), false);
                            // Angry replies play field_15008 instead of the field_15175 used for
                            // ordinary lines, and the villager is not turned toward the player.
                            villager.method_5783(class_3417.field_15008, 1.0F, 1.0F);
                        } else {
                            // Chose to stay silent this time
                            System.out.println(" chooses to stay silent this time.");
                        }
                        // The same 100 is written whether the villager spoke or stayed silent. An
                        // annoyed player therefore gets at most one turn from each villager every
                        // 100 ticks, about 5 seconds at 20 ticks per second.
                        villagerCooldowns.put(id, 100); // Set a shorter cooldown after being annoyed
                        // Skips the ordinary chain for this villager on this tick.
                        continue;
                    }

                    // A villager still counting down from an earlier line or silence is skipped
                    // without a roll, so rolls resume only after its entry has been pruned.
                    if (villagerCooldowns.get(id) > 0) continue;
                    // Half of all ready turns end silently before time, sleep or weather are
                    // checked. nextInt(2) returns 0 or 1, and 1 means silence.
                    if (random.nextInt(2) == 1) {
                        // Goes to standard output only; the player receives nothing on this path.
                        System.out.println(" chooses to stay silent this time.");
                        villagerCooldowns.put(id, 150); // still apply cooldown so it's not checked instantly again
                        continue;
                    }

                    // The display text is fetched once and used as the prefix of whichever line
                    // the chain picks.
                    String villagerName = villager.method_5477().getString();
                    // World time reduced modulo 24000L to the range 0 to 23999 that the time
                    // windows test. For example, 50000 becomes 2000, which falls in the morning
                    // window.
                    long time = player.method_37908().method_8532() % 24000L;
                    // Biome at the player's block position, not the villager's. method_40230
                    // returns an Optional key, and orElse(null) turns an absent key into null.
                    class_5321<class_1959> biomeKey = player.method_37908().method_23753(player.method_24515()).method_40230().orElse(null);
                    // The key's id as text, in the form the plains test compares exactly, such as
                    // "minecraft:plains". The substring tests below run on it; an absent key gives
                    // an empty string that contains none of the tested words.
                    String biome = (biomeKey != null) ? biomeKey.method_29177().toString() : "";


                    // Exactly one branch below assigns msg, so it is set by the send call. From
                    // 23500 to 23999 and from 0 to 4000, a one-in-four roll gives Good morning.
                    // 12000 to 23000 is night, and anything else takes the day chain: 4001 to
                    // 11999, 23001 to 23499, and a morning time whose roll failed. For example,
                    // time 2000 with a failed morning roll goes to the day chain, not the night
                    // one.
                    String msg;

                    // This check comes after the silence roll, so a villager with method_6113 true
                    // answers Zzzzz... on only half its ready turns. It plays no sound and does
                    // not turn toward the player.
                    if (villager.method_6113()) {
                        msg = villagerName + " says： Zzzzz...";
                        player.method_7353(class_2561.method_30163(msg), false);
                        villagerCooldowns.put(id, 150); // Cooldown for sleeping dialogue
                        continue;
                    }

// Time-of-day behavior
                    if ((time >= 23500 || time <= 4000) && random.nextInt(4) == 0) {
                        // Morning
                        msg = villagerName + " says：Good morning!";
                    } else if (time >= 12000 && time <= 23000) {
                        // Night
                        if (random.nextInt(4) == 0) {
                            // Night: a one-in-four Good night. The other three in four fall into a
                            // copy of the day chain, with the same tests in the same order.
                            msg = villagerName + " says：Good night!";
                        } else {
                            // Randomized phrases
                            if (isRaining && random.nextInt(3) == 0) {
                                // Order matters in this chain. Each test pairs a condition with
                                // its own roll, and a failed roll falls through to the next test
                                // instead of ending the chain. In rain with no danger, a rain line
                                // comes up one time in three.
                                String rainy = rainPhrases[random.nextInt(rainPhrases.length)];
                                msg = villagerName + " says: " + rainy;
                            } else if (dangerNearby && random.nextInt(10) < 9) {
                                // Reached only when the rain test did not fire. In rain with
                                // danger nearby the warning comes up 2/3 × 9/10 = 60% of the time;
                                // without rain, 90%.
                                msg = villagerName + " says: Run for your life!";
                            } else if ((biome.contains("snow") || biome.contains("ice") || biome.contains("frozen")) && random.nextInt(3) == 0) {
                                // Biome tests use the player's biome id. Winter rolls one in
                                // three; the other biome pools roll one in four.
                                String icy = winterPhrases[random.nextInt(winterPhrases.length)];
                                msg = villagerName + " says：" + icy;
                            }
                            else if ((biome.contains("forest") || biome.contains("jungle")) && random.nextInt(4) == 0) {
                                String forest = forestPhrases[random.nextInt(forestPhrases.length)];
                                // On a failed forest roll the chain still tries plains, savanna
                                // and desert, which match only if the id also contains those
                                // words.
                                msg = villagerName + " says：" + forest;
                            }
                            else if ((biome.equals("minecraft:plains") || biome.contains("minecraft:sunflower_plains")) && random.nextInt(4) == 0) {
                                String plains = plainsPhrases[random.nextInt(plainsPhrases.length)];
                                msg = villagerName + " says：" + plains;
                            }
                            else if (biome.contains("savanna") && random.nextInt(4) == 0) {
                                String sav = savannaPhrases[random.nextInt(savannaPhrases.length)];
                                msg = villagerName + " says：" + sav;
                            }
                            else if (biome.contains("desert") && random.nextInt(4) == 0) {
                                String desertLine = desertPhrases[random.nextInt(desertPhrases.length)];
                                msg = villagerName + " says：" + desertLine;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17056 && random.nextInt(4) == 0) {
                                // Profession tests start here. Each calls
                                // method_7231().method_16924() again and compares by reference. A
                                // villager matching none of the fourteen constants passes every
                                // test and reaches the buddy roll.
                                String farmerLine = farmerPhrases[random.nextInt(farmerPhrases.length)];
                                msg = villagerName + " says: " + farmerLine;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17060 && random.nextInt(4) == 0) {
                                String libLine = librarianPhrases[random.nextInt(librarianPhrases.length)];
                                msg = villagerName + " says: " + libLine;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17052 && random.nextInt(4) == 0) {
                                String armLine = armorerPhrases[random.nextInt(armorerPhrases.length)];
                                msg = villagerName + " says: " + armLine;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17053 && random.nextInt(4) == 0) {
                                String line = butcherPhrases[random.nextInt(butcherPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17058 && random.nextInt(4) == 0) {
                                String line = fletcherPhrases[random.nextInt(fletcherPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17054 && random.nextInt(4) == 0) {
                                String line = cartographerPhrases[random.nextInt(cartographerPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17055 && random.nextInt(4) == 0) {
                                String line = clericPhrases[random.nextInt(clericPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17057 && random.nextInt(4) == 0) {
                                String line = fishermanPhrases[random.nextInt(fishermanPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17059 && random.nextInt(4) == 0) {
                                String line = leatherworkerPhrases[random.nextInt(leatherworkerPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17061 && random.nextInt(4) == 0) {
                                String line = masonPhrases[random.nextInt(masonPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17063 && random.nextInt(4) == 0) {
                                String line = shepherdPhrases[random.nextInt(shepherdPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17064 && random.nextInt(4) == 0) {
                                String line = toolsmithPhrases[random.nextInt(toolsmithPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17065 && random.nextInt(4) == 0) {
                                String line = weaponsmithPhrases[random.nextInt(weaponsmithPhrases.length)];
                                msg = villagerName + " says: " + line;
                            }
                            else if (villager.method_7231().method_16924() == class_3852.field_17062 && random.nextInt(4) == 0) {
                                String line = nitwitPhrases[random.nextInt(nitwitPhrases.length)];
                                // Last profession test; nitwit lines come only from a villager
                                // matching field_17062.
                                msg = villagerName + " says: " + line;
                            }
                            else if (random.nextInt(4) == 0) {
                                // 1 in 4 chance to talk about a buddy
                                class_1646 other = nearbyVillagers.stream()
                                        .map(e -> (class_1646) e)
                                        .filter(v -> !v.method_5667().equals(id))
                                        .findAny()
                                        .orElse(null);
                                // other is any class_1646 in the player's box except the speaker,
                                // which can put it anywhere in that box; findAny prefers none in
                                // particular. It is null when the speaker is the only villager in
                                // the box.
                                if (other != null) {
                                    String friendName = other.method_5477().getString();
                                    // Each buddy template is equally likely, including those
                                    // without %s that ignore the name.
                                    String buddyPhrase = buddyPhrases[random.nextInt(buddyPhrases.length)];
                                    // Some templates use the name twice
                                    msg = villagerName + " says：" + String.format(buddyPhrase, friendName, friendName);
                                } else {
                                    // fallback to a random phrase if no other villager is nearby
                                    String line = phrases[random.nextInt(phrases.length)];
                                    // Falls back to the general pool, so the buddy roll never
                                    // produces an empty turn.
                                    msg = villagerName + " says：" + line;
                                }
                            } else {
                                // otherwise speak a general random phrase
                                String line = phrases[random.nextInt(phrases.length)];
                                // Reached three times in four once every earlier test has failed;
                                // the general pool is the end of the chain.
                                msg = villagerName + " says：" + line;
                            }
                        }
                    } else {
                        // Randomized phrases
                        if (isRaining && random.nextInt(3) == 0) {
                            // Day chain: the same tests, rolls and pools as the night chain's
                            // three-in-four path. A change to one copy has to be repeated in the
                            // other to keep day and night the same.
                            String rainy = rainPhrases[random.nextInt(rainPhrases.length)];
                            msg = villagerName + " says: " + rainy;
                        } else if (dangerNearby && random.nextInt(10) < 9) {
                            // As at night, the warning comes up 90% of the time without rain and
                            // 60% with rain.
                            msg = villagerName + " says: Run for your life!";
                        } else if ((biome.contains("snow") || biome.contains("ice") || biome.contains("frozen")) && random.nextInt(3) == 0) {
                            String icy = winterPhrases[random.nextInt(winterPhrases.length)];
                            msg = villagerName + " says：" + icy;
                        }
                        else if ((biome.contains("forest") || biome.contains("jungle")) && random.nextInt(4) == 0) {
                            String forest = forestPhrases[random.nextInt(forestPhrases.length)];
                            msg = villagerName + " says：" + forest;
                        }
                        else if ((biome.equals("minecraft:plains") || biome.contains("minecraft:sunflower_plains")) && random.nextInt(4) == 0) {
                            String plains = plainsPhrases[random.nextInt(plainsPhrases.length)];
                            // The plains test uses equals for one id and contains for the other,
                            // so only those two forms reach plainsPhrases.
                            msg = villagerName + " says：" + plains;
                        }
                        else if (biome.contains("savanna") && random.nextInt(4) == 0) {
                            String sav = savannaPhrases[random.nextInt(savannaPhrases.length)];
                            msg = villagerName + " says：" + sav;
                        }
                        else if (biome.contains("desert") && random.nextInt(4) == 0) {
                            String desertLine = desertPhrases[random.nextInt(desertPhrases.length)];
                            msg = villagerName + " says：" + desertLine;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17056 && random.nextInt(4) == 0) {
                            String farmerLine = farmerPhrases[random.nextInt(farmerPhrases.length)];
                            msg = villagerName + " says: " + farmerLine;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17060 && random.nextInt(4) == 0) {
                            String libLine = librarianPhrases[random.nextInt(librarianPhrases.length)];
                            msg = villagerName + " says: " + libLine;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17052 && random.nextInt(4) == 0) {
                            String armLine = armorerPhrases[random.nextInt(armorerPhrases.length)];
                            msg = villagerName + " says: " + armLine;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17053 && random.nextInt(4) == 0) {
                            String line = butcherPhrases[random.nextInt(butcherPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17058 && random.nextInt(4) == 0) {
                            String line = fletcherPhrases[random.nextInt(fletcherPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17054 && random.nextInt(4) == 0) {
                            String line = cartographerPhrases[random.nextInt(cartographerPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17055 && random.nextInt(4) == 0) {
                            String line = clericPhrases[random.nextInt(clericPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17057 && random.nextInt(4) == 0) {
                            String line = fishermanPhrases[random.nextInt(fishermanPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17059 && random.nextInt(4) == 0) {
                            String line = leatherworkerPhrases[random.nextInt(leatherworkerPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17061 && random.nextInt(4) == 0) {
                            String line = masonPhrases[random.nextInt(masonPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17063 && random.nextInt(4) == 0) {
                            String line = shepherdPhrases[random.nextInt(shepherdPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17064 && random.nextInt(4) == 0) {
                            String line = toolsmithPhrases[random.nextInt(toolsmithPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17065 && random.nextInt(4) == 0) {
                            String line = weaponsmithPhrases[random.nextInt(weaponsmithPhrases.length)];
                            msg = villagerName + " says: " + line;
                        }
                        else if (villager.method_7231().method_16924() == class_3852.field_17062 && random.nextInt(4) == 0) {
                            String line = nitwitPhrases[random.nextInt(nitwitPhrases.length)];
                            // Nitwit lines here, like the other profession pools, appear only
                            // after every earlier profession constant has failed to match.
                            msg = villagerName + " says: " + line;
                        }
                        else if (random.nextInt(4) == 0) {
                            // 1 in 4 chance to talk about a buddy
                            class_1646 other = nearbyVillagers.stream()
                                    .map(e -> (class_1646) e)
                                    .filter(v -> !v.method_5667().equals(id))
                                    .findAny()
                                    .orElse(null);
                            // Null when the speaker is the only class_1646 in the player's box.
                            if (other != null) {
                                String friendName = other.method_5477().getString();
                                // The template index is drawn only after a buddy is found, so a
                                // turn with no buddy uses one roll fewer.
                                String buddyPhrase = buddyPhrases[random.nextInt(buddyPhrases.length)];
                                // Some templates use the name twice
                                msg = villagerName + " says：" + String.format(buddyPhrase, friendName, friendName);
                            } else {
                                // fallback to a random phrase if no other villager is nearby
                                String line = phrases[random.nextInt(phrases.length)];
                                // The same fallback as at night: no other villager in the box
                                // means a general line.
                                msg = villagerName + " says：" + line;
                            }
                        } else {
                            // otherwise speak a general random phrase
                            String line = phrases[random.nextInt(phrases.length)];
                            // End of the day chain; every path above has assigned msg by here.
                            msg = villagerName + " says：" + line;
                        }
                    }

                    // One send for whichever line the chain picked. Morning, night and all pools
                    // share this path, while the angry and sleep paths send inline and skip the
                    // facing and sound below.
                    player.method_7353(class_2561.method_30163(msg), false);

// Face the player
                    villager.method_5988().method_6226(player, 30f, 30f);
                    // Ordinary lines play field_15175 at the villager, with the same 1.0F
                    // arguments as the angry sound.
                    villager.method_5783(class_3417.field_15175, 1.0F, 1.0F);

                    // Three equally likely delays of 180, 210 or 400 ticks, that is 9, 10.5 or 20
                    // seconds at 20 ticks per second, about 263 ticks on average.
                    int[] cooldownOptions = {180, 210, 400};
                    int delay = cooldownOptions[random.nextInt(cooldownOptions.length)];
                    // Overwrites the entry ensured earlier. From the next tick on, the countdown
                    // keeps this villager silent toward every player until the entry is pruned.
                    villagerCooldowns.put(id, delay);
                }
            }
        }
    }
}
