/*
 * Wraps PlayerAdvancements.award to detect when an advancement goes from not done to done, and
 * only then calls AdvancementRewardHandler.reward. The HEAD injection saves the done state in a
 * per-instance field, and the RETURN injection compares it with the state after the award. This
 * order is required because award itself changes the progress.
 */
package net.solvenor.mixin;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.solvenor.event.AdvancementRewardHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerAdvancements.class)
public abstract class PlayerAdvancementsMixin {

    @Shadow
    private ServerPlayer player;

    @Shadow
    public abstract AdvancementProgress getOrStartProgress(AdvancementHolder advancement);

    @Unique
    private boolean solvenor$wasDoneBeforeAward;

    @Inject(method = "award", at = @At("HEAD"))
    private void solvenor$captureBeforeAward(AdvancementHolder advancement, String criterion, CallbackInfoReturnable<Boolean> cir) {
        this.solvenor$wasDoneBeforeAward = this.getOrStartProgress(advancement).isDone();
    }

    @Inject(method = "award", at = @At("RETURN"))
    private void solvenor$onAward(AdvancementHolder advancement, String criterion, CallbackInfoReturnable<Boolean> cir) {
        // For example, awarding the last of two criteria gives false before and true after, so a
        // reward is paid. Awarding a criterion of an advancement that is already done reads true
        // before, so nothing is paid again.
        if (!this.solvenor$wasDoneBeforeAward && this.getOrStartProgress(advancement).isDone()) {
            AdvancementRewardHandler.reward(this.player, advancement);
        }
    }
}
