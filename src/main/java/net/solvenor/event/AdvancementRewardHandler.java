package net.solvenor.event;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.solvenor.data.RewardedAdvancementsData;
import net.solvenor.init.ModItems;

/**
 * Hands out a reward when a player completes a tracked advancement and
 * announces it in chat.
 *
 * <p>Every advancement that appears on the advancement screen is rewarded:
 * explicitly priced entries in {@link #REWARDS} are paid with their configured
 * coin and amount, while all other on-screen advancements fall back to
 * {@link #DEFAULT_REWARD} (1 Copper). Recipe advancements never appear on the
 * screen, so they are ignored.
 *
 * <p>Completions are persisted per player through {@link RewardedAdvancementsData}
 * so the same advancement can never pay out twice, even after relogging,
 * restarting the server, or gaining them all at once via a command.
 */
public class AdvancementRewardHandler {

    /**
     * Pairs a coin item with how many of it to hand out. Amounts in the catalog are all 1 or more.
     */
    private record Reward(Item coin, int amount) {}

    /** Reward for on-screen advancements that have no explicit price entry. */
    private static final Reward DEFAULT_REWARD = new Reward(ModItems.COPPER_TUKITA, 1);

    /**
     * Filled only by the static block. Registering the same id twice keeps the later reward.
     */
    private static final Map<Identifier, Reward> REWARDS = new HashMap<>();

    static {
        /* ===== STORY ===== */
        register("minecraft:story/mine_stone", ModItems.COPPER_TUKITA, 2);
        register("minecraft:story/upgrade_tools", ModItems.COPPER_TUKITA, 1);
        register("minecraft:story/smelt_iron", ModItems.COPPER_TUKITA, 3);
        register("minecraft:story/obtain_armor", ModItems.COPPER_TUKITA, 5);
        register("minecraft:story/iron_tools", ModItems.COPPER_TUKITA, 2);
        register("minecraft:story/lava_bucket", ModItems.SILVER_TUKITA, 1);
        register("minecraft:story/form_obsidian", ModItems.SILVER_TUKITA, 2);
        register("minecraft:story/deflect_arrow", ModItems.SILVER_TUKITA, 2);
        register("minecraft:story/enter_the_nether", ModItems.SILVER_TUKITA, 3);
        register("minecraft:story/mine_diamond", ModItems.GOLD_TUKITA, 1);
        register("minecraft:story/enchant_item", ModItems.SILVER_TUKITA, 2);
        register("minecraft:story/cure_zombie_villager", ModItems.GOLD_TUKITA, 2);
        register("minecraft:story/shiny_gear", ModItems.GOLD_TUKITA, 3);
        register("minecraft:story/follow_ender_eye", ModItems.GOLD_TUKITA, 4);
        register("minecraft:story/enter_the_end", ModItems.GOLD_TUKITA, 5);

        /* ===== NETHER ===== */
        register("minecraft:nether/root", ModItems.COPPER_TUKITA, 2);
        register("minecraft:nether/return_to_sender", ModItems.SILVER_TUKITA, 2);
        register("minecraft:nether/find_bastion", ModItems.SILVER_TUKITA, 1);
        register("minecraft:nether/obtain_ancient_debris", ModItems.SILVER_TUKITA, 3);
        register("minecraft:nether/fast_travel", ModItems.SILVER_TUKITA, 3);
        register("minecraft:nether/find_fortress", ModItems.SILVER_TUKITA, 2);
        register("minecraft:nether/obtain_crying_obsidian", ModItems.SILVER_TUKITA, 1);
        register("minecraft:nether/distract_piglin", ModItems.COPPER_TUKITA, 2);
        register("minecraft:nether/ride_strider", ModItems.COPPER_TUKITA, 1);
        register("minecraft:nether/uneasy_alliance", ModItems.GOLD_TUKITA, 3);
        register("minecraft:nether/loot_bastion", ModItems.SILVER_TUKITA, 3);
        register("minecraft:nether/use_lodestone", ModItems.COPPER_TUKITA, 1);
        register("minecraft:nether/netherite_armor", ModItems.GOLD_TUKITA, 5);
        register("minecraft:nether/get_wither_skull", ModItems.SILVER_TUKITA, 2);
        register("minecraft:nether/obtain_blaze_rod", ModItems.SILVER_TUKITA, 2);
        register("minecraft:nether/charge_respawn_anchor", ModItems.SILVER_TUKITA, 1);
        register("minecraft:nether/explore_nether", ModItems.GOLD_TUKITA, 4);
        register("minecraft:nether/summon_wither", ModItems.GOLD_TUKITA, 5);
        register("minecraft:nether/brew_potion", ModItems.COPPER_TUKITA, 1);
        register("minecraft:nether/create_beacon", ModItems.GOLD_TUKITA, 4);
        register("minecraft:nether/all_potions", ModItems.GOLD_TUKITA, 4);
        register("minecraft:nether/create_full_beacon", ModItems.GOLD_TUKITA, 5);
        register("minecraft:nether/all_effects", ModItems.GOLD_TUKITA, 6);

        /* ===== END ===== */
        register("minecraft:end/root", ModItems.SILVER_TUKITA, 3);
        register("minecraft:end/kill_dragon", ModItems.GOLD_TUKITA, 10);
        register("minecraft:end/dragon_egg", ModItems.GOLD_TUKITA, 5);
        register("minecraft:end/enter_end_gateway", ModItems.GOLD_TUKITA, 2);
        register("minecraft:end/respawn_dragon", ModItems.GOLD_TUKITA, 8);
        register("minecraft:end/dragon_breath", ModItems.SILVER_TUKITA, 2);
        register("minecraft:end/find_end_city", ModItems.GOLD_TUKITA, 4);
        register("minecraft:end/elytra", ModItems.GOLD_TUKITA, 5);
        register("minecraft:end/levitate", ModItems.SILVER_TUKITA, 2);

        /* ===== ADVENTURE ===== */
        register("minecraft:adventure/root", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/voluntary_exile", ModItems.SILVER_TUKITA, 2);
        register("minecraft:adventure/kill_a_mob", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/trade", ModItems.COPPER_TUKITA, 2);
        register("minecraft:adventure/honey_block_slide", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/ol_betsy", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/sleep_in_bed", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/hero_of_the_village", ModItems.GOLD_TUKITA, 3);
        register("minecraft:adventure/throw_trident", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/shoot_arrow", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/kill_all_mobs", ModItems.GOLD_TUKITA, 6);
        register("minecraft:adventure/totem_of_undying", ModItems.SILVER_TUKITA, 3);
        register("minecraft:adventure/summon_iron_golem", ModItems.SILVER_TUKITA, 1);
        register("minecraft:adventure/two_birds_one_arrow", ModItems.SILVER_TUKITA, 2);
        register("minecraft:adventure/whos_the_pillager_now", ModItems.COPPER_TUKITA, 1);
        register("minecraft:adventure/arbalistic", ModItems.GOLD_TUKITA, 3);
        register("minecraft:adventure/adventuring_time", ModItems.GOLD_TUKITA, 5);
        register("minecraft:adventure/very_very_frightening", ModItems.SILVER_TUKITA, 2);
        register("minecraft:adventure/sniper_duel", ModItems.SILVER_TUKITA, 2);
        register("minecraft:adventure/bullseye", ModItems.SILVER_TUKITA, 2);
        register("minecraft:adventure/walk_on_powder_snow_with_leather_boots", ModItems.COPPER_TUKITA, 1);

        /* ===== HUSBANDRY ===== */
        register("minecraft:husbandry/root", ModItems.COPPER_TUKITA, 1);
        register("minecraft:husbandry/safely_harvest_honey", ModItems.COPPER_TUKITA, 1);
        register("minecraft:husbandry/breed_an_animal", ModItems.COPPER_TUKITA, 2);
        register("minecraft:husbandry/tame_an_animal", ModItems.COPPER_TUKITA, 2);
        register("minecraft:husbandry/fishy_business", ModItems.SILVER_TUKITA, 1);
        register("minecraft:husbandry/silk_touch_nest", ModItems.SILVER_TUKITA, 1);
        register("minecraft:husbandry/plant_seed", ModItems.COPPER_TUKITA, 1);
        register("minecraft:husbandry/bred_all_animals", ModItems.SILVER_TUKITA, 4);
        register("minecraft:husbandry/complete_catalogue", ModItems.GOLD_TUKITA, 5);
        register("minecraft:husbandry/tactical_fishing", ModItems.SILVER_TUKITA, 2);
        register("minecraft:husbandry/balanced_diet", ModItems.SILVER_TUKITA, 4);
        register("minecraft:husbandry/obtain_netherite_hoe", ModItems.GOLD_TUKITA, 3);
        register("minecraft:husbandry/kill_axolotl_target", ModItems.SILVER_TUKITA, 1);
        register("minecraft:husbandry/froglights", ModItems.SILVER_TUKITA, 2);
        register("minecraft:husbandry/whole_pack", ModItems.GOLD_TUKITA, 3);
    }

    private static void register(String advancementId, Item coin, int amount) {
        // A malformed id string throws here, which fails initialization of the whole class.
        REWARDS.put(Identifier.parse(advancementId), new Reward(coin, amount));
    }

    /** Called on mod init to load the class, so the static block fills the catalog. */
    public static void init() {
        // No-op; the static block has already filled the catalog.
    }

    /**
     * Rewards a single completed advancement unless it was already paid out.
     */
    public static void reward(ServerPlayer player, AdvancementHolder advancement) {
        // Unrewarded advancements return before the saved data is fetched.
        Reward reward = resolveReward(player.level().getServer(), advancement);
        if (reward == null) return;

        RewardedAdvancementsData data = RewardedAdvancementsData.get(player.level().getServer());
        // The ledger check is what makes repeated completion events pay only once per player and
        // advancement.
        if (data.hasRewarded(player.getUUID(), advancement.id())) return;

        // Coins are granted and the ledger entry recorded back to back with no return in between,
        // so a paid advancement is always recorded.
        grant(player, reward);
        data.markRewarded(player.getUUID(), advancement.id());
        announce(player, reward);
    }

    /**
     * Sweeps every advancement the joining player already holds and pays out any
     * reward that was never claimed, including advancements granted in bulk via
     * commands. Rewards are summed per coin, so login sends one chat line per
     * coin type instead of one per advancement.
     */
    public static void onPlayerJoined(ServerPlayer player) {
        RewardedAdvancementsData data = RewardedAdvancementsData.get(player.level().getServer());
        // Insertion order follows the first payout of each coin, which keeps the login chat lines
        // in a stable order for the same set of advancements.
        Map<Item, Integer> owed = new LinkedHashMap<>();

        for (AdvancementHolder adv : player.level().getServer().getAdvancements().getAllAdvancements()) {
            // The ledger is checked before progress so advancements already paid skip the progress
            // lookup.
            if (data.hasRewarded(player.getUUID(), adv.id())) continue;
            if (!player.getAdvancements().getOrStartProgress(adv).isDone()) continue;

            Reward reward = resolveReward(player.level().getServer(), adv);
            if (reward == null) continue;

            grant(player, reward);
            data.markRewarded(player.getUUID(), adv.id());
            // Amounts are summed per coin. For example, advancements paying 1, 1 and 2 copper
            // yield one "4 copper" line, while each grant still goes to the inventory separately.
            owed.merge(reward.coin(), reward.amount(), Integer::sum);
        }

        // When nothing was owed, the player gets no message and no sound.
        if (!owed.isEmpty()) {
            owed.forEach((coin, amount) -> player.sendSystemMessage(
                    Component.translatable("message.neo_tukitas.advancement_reward",
                            amount, Component.translatable(coin.getDescriptionId()))));
            // One sound is played for the whole sweep, at a fixed pitch, instead of one per
            // advancement.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.7F, 1.0F);
        }
    }

    /**
     * Priced advancements win; any other advancement shown on the advancement
     * screen falls back to {@link #DEFAULT_REWARD}; everything else is not rewarded.
     */
    private static Reward resolveReward(MinecraftServer server, AdvancementHolder advancement) {
        // A priced entry is paid even when the advancement has no display, so explicit prices
        // override the screen rule.
        Reward priced = REWARDS.get(advancement.id());
        if (priced != null) return priced;
        return isOnAdvancementScreen(server, advancement) ? DEFAULT_REWARD : null;
    }

    /**
     * An advancement counts as shown on the screen when it has a display
     * definition and belongs to a tree whose root has one as well.
     */
    private static boolean isOnAdvancementScreen(MinecraftServer server, AdvancementHolder advancement) {
        if (advancement.value().display().isEmpty()) return false;
        // An advancement missing from the tree has no node and is not rewarded by default.
        AdvancementNode node = server.getAdvancements().tree().get(advancement);
        // Both the advancement and its tree root need a display. A tree with a hidden root, such
        // as recipe advancements, is excluded even if its children have displays.
        return node != null && node.root().holder().value().display().isPresent();
    }

    private static void grant(ServerPlayer player, Reward reward) {
        // The stack is built with the full reward amount in one call.
        player.getInventory().placeItemBackInInventory(
                new ItemStack(reward.coin(), reward.amount()), Prediction.SERVER_ONLY);
    }

    private static void announce(ServerPlayer player, Reward reward) {
        player.sendSystemMessage(Component.translatable("message.neo_tukitas.advancement_reward",
                reward.amount(), Component.translatable(reward.coin().getDescriptionId())));
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS,
                0.7F, 1.0F + player.getRandom().nextFloat() * 0.3F);
    }
}
