/*
 * Exercises client-side rendering: the hand transform applied through the render-hand event, the
 * render state and submitted models of a follower, and the motion and lifetime of each mod
 * particle type. Each test starts its own game and drives it with ticks. It then reads pose
 * matrices, render-state fields, visible model parts or particle positions.
 */
package com.cyvodor.client;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.action.CreatureActionPolicy.*;
import com.cyvodor.client.renderer.NihilityRenderState;
import com.cyvodor.entity.CreatureDispositionPolicy.Disposition;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.init.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class RenderingTest {
    /**
     * Posts a render-hand event with a fresh pose stack and partial tick 0 and returns the top
     * pose matrix; an identity matrix means no listener moved the hand.
     */
    private static Matrix4f renderHand(ExampleHost.Game game, InteractionHand hand) {
        PoseStack pose = new PoseStack();
        NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, 0, game.client.player.getItemInHand(hand)));
        return pose.last().pose();
    }

    @Test
    void daggerHandMovesOnlyWhileItsActionPlays() {
        var game = ExampleHost.start();
        game.addPlayer("HandAnimator", 0, 0, 0);
        var dagger = new ItemStack(ModItems.NIHILITY_DAGGER.get());
        game.client.player.setItemInHand(MAIN_HAND, dagger);
        game.client.player.setItemInHand(OFF_HAND, dagger.copy());
        assertEquals(new Matrix4f(), renderHand(game, MAIN_HAND));
        // Using the main-hand dagger starts its action; 4 ticks later the main hand is translated
        // by (0.10, -0.08, 0) within 1e-6. The unused off-hand copy stays at identity.
        dagger.getItem().use(game.client.level, game.client.player, MAIN_HAND);
        game.tick(4);
        assertTrue(new Vector3f(0.10F, -0.08F, 0).equals(renderHand(game, MAIN_HAND).getTranslation(new Vector3f()), 1e-6F));
        assertEquals(new Matrix4f(), renderHand(game, OFF_HAND));
    }

    /**
     * Reads the private root field of an entity model by reflection, so the test can count visible
     * parts and read part rotations.
     */
    private static ModelPart root(EntityModel<?> model) throws Exception {
        var field = EntityModel.class.getDeclaredField("root");
        field.setAccessible(true);
        return (ModelPart) field.get(model);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void followerRenderStateAndModelsFollowTierDispositionAndAction() throws Exception {
        var game = ExampleHost.start();
        var p = game.addPlayer("FollowerRenderer", 0, 0, 0);
        NihilityCreature follower = ModEntities.NIHILITY_FOLLOWER.get().create(game.level);
        follower.setPos(3.5, 0, 0);
        game.level.addFreshEntity(follower);
        // The hit provokes the follower; the loop ticks at most 20 times until an action starts.
        // The two extra ticks put that action 2 ticks into its windup, which the state reports as
        // actionElapsed 2.
        follower.hurtServer(game.level, p.damageSources().playerAttack(p), 1);
        for (int i = 0; i < 20 && follower.getCreatureAction() == ActionType.NONE; i++) game.tick(1);
        game.tick(2);
        EntityRenderer renderer = game.renderers.getRenderer(follower);
        var state = (NihilityRenderState) renderer.createRenderState(follower, 0);
        assertEquals(2, state.tier);
        assertEquals(Disposition.HOSTILE, state.disposition);
        assertEquals(ActionType.FOLLOWER_INTERCEPT, state.action);
        assertEquals(Phase.WINDUP, state.actionPhase);
        assertEquals(2, state.actionElapsed);
        var collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector);
        var sent = collector.submitted();
        // The renderer submits two models in order 0 then 1; the first has 14 visible parts and
        // the second 5.
        assertEquals(List.of(0, 1), sent.stream().map(SubmitNodeCollector.Submitted::order).toList());
        ModelPart body = root(sent.get(0).model()), flow = root(sent.get(1).model());
        assertEquals(14, body.getAllParts().stream().filter(m -> m.visible).count());
        assertEquals(5, flow.getAllParts().stream().filter(m -> m.visible).count());
        // The right arm's x rotation equals -0.90 minus 0.055 times the 2 elapsed ticks, that is
        // -1.01.
        assertEquals(-0.90F - 0.055F * 2, body.getChild("right_arm").xRot, 1e-5);
    }

    @Test
    void eachParticleTypeMovesInItsStyleAndDies() {
        var game = ExampleHost.start();
        var types = List.of(ModParticles.NIHILITY_MOTE.get(), ModParticles.NIHILITY_RIPPLE.get(),
                ModParticles.NIHILITY_SHARD.get(), ModParticles.ABYSS_EMBER.get(), ModParticles.CHAOS_GLINT.get());
        // Each particle is created at the origin with arguments (1, 0, 0) after the position.
        var made = types.stream().map(t -> game.client.particleEngine.createParticle(t, 0, 0, 0, 1, 0, 0)).toList();
        game.tick(1);
        // After one tick the first four types have risen by these heights; the ripple (index 1)
        // stays level but has moved 0.55 along x.
        double[] rise = {0.0012, 0, 0.0025, 0.0035};
        for (int i = 0; i < 4; i++) assertEquals(rise[i], made.get(i).getPos().y, 1e-9);
        assertEquals(0.55, made.get(1).getPos().x, 1e-9);
        double chaos = made.get(4).getPos().y;
        // The chaos glint is checked only loosely: its height must lie within 0.002 of zero and
        // differ from the mote's 0.0012 rise.
        assertTrue(Math.abs(chaos) <= 0.002 && chaos != 0.0012, "chaos " + chaos);
        // 45 more ticks are enough for every particle created here to expire and leave the engine.
        game.tick(45);
        assertTrue(game.client.particleEngine.particles.isEmpty());
    }
}
