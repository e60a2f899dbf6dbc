/*
 * Per-frame snapshot of creature data read by the model and the flow layer; the defaults describe
 * a calm, idle creature with no action.
 */
package com.cyvodor.client.renderer;

import com.cyvodor.action.CreatureActionPolicy;
import com.cyvodor.entity.CreatureDispositionPolicy;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * 生物渲染用的状态快照。
 */
public class NihilityRenderState extends LivingEntityRenderState {
    /**
     * Defaults to 0; the flow model clamps it up to 1, but the tint reads it unclamped.
     */
    public int tier;
    public CreatureDispositionPolicy.Disposition disposition = CreatureDispositionPolicy.Disposition.CALM;
    public CreatureActionPolicy.ActionType action = CreatureActionPolicy.ActionType.NONE;
    public CreatureActionPolicy.Phase actionPhase = CreatureActionPolicy.Phase.IDLE;
    public float actionElapsed;
    public boolean alert;
    public int ritualShieldCharges;
    public boolean projectileGuarding;
    public boolean projectileDeflecting;
}
