/*
 * Drives the three Nihility weapons through an ExampleHost game with real ServerPlayers. Each test
 * ticks the world and checks Void Power, positions, creature health, persistent data and the
 * latest chat line. Players stand on the x axis at z 0.5 and face along +z, where the creatures,
 * walls and darts are put. Helpers equip an item, use it with the main hand, spawn creatures,
 * build two-high stone walls and read the last message.
 */
package com.cyvodor.action;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.energy.VoidPower;
import com.cyvodor.entity.NihilityCreature;
import com.cyvodor.init.ModEffects;
import com.cyvodor.init.ModEntities;
import com.cyvodor.init.ModItems;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class PlayerWeaponActionsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts in a fresh game.
     */
    private final ExampleHost.Game game = ExampleHost.start();

    private ServerPlayer player(String name, double x, Item item) {
        ServerPlayer p = game.addPlayer(name, x, 0, 0.5);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return p;
    }

    private InteractionResult use(ServerPlayer p) {
        return p.gameMode.useItem(p, game.level, p.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    private static String last(ServerPlayer p) {
        // The player must already have at least one message, or the index is -1 and get throws.
        return p.messages.get(p.messages.size() - 1).getString();
    }

    private <T extends NihilityCreature> T spawn(EntityType<T> type, double x, double z) {
        T c = type.create(game.level);
        c.setPos(x, 0, z);
        game.level.addFreshEntity(c);
        return c;
    }

    private void wall(int x, int z0, int z1) {
        for (int z = z0; z <= z1; z++)
            for (int y = 0; y <= 1; y++) game.level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
    }

    @Test
    void missingStepDashesStrikesAndMarksForTheNextHit() {
        ServerPlayer p = player("DaggerDash", 0.5, ModItems.NIHILITY_DAGGER.get());
        NihilityCreature f = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 3.5);
        assertEquals(InteractionResult.SUCCESS_SERVER, use(p));
        // Missing Step costs 8: 100 goes to 92.
        assertEquals(92, VoidPower.get(p));
        game.tick(3);
        // The dash does not happen during the first 3 ticks; it lands on the 4th, taking the
        // player from z 0.5 to 6.0 through the follower at z 3.5.
        assertEquals(0.5, p.getZ(), 1e-9);
        game.tick(1);
        assertEquals(6.0, p.getZ(), 1e-6);
        assertTrue(f.getHealth() < f.getMaxHealth());
        assertTrue(f.getPersistentData().contains("cyvodor.MissingMarkUntil"));
        assertEquals("Missing Mark applied", last(p));

        // A hit of 5 on the marked creature takes 8, so the mark adds 3 and then is removed.
        game.tick(11);
        float h = f.getHealth();
        f.hurtServer(game.level, p.damageSources().playerAttack(p), 5);
        assertEquals(h - 8, f.getHealth(), 1e-4); // 3 more, armour ignored
        assertEquals("Missing Mark consumed", last(p));
        assertFalse(f.getPersistentData().contains("cyvodor.MissingMarkUntil"));
        // During the 40 ticks after the mark is used, a heal of 4 changes nothing; on tick 41 it
        // heals in full.
        game.tick(40);
        f.heal(4);
        assertEquals(h - 8, f.getHealth(), 1e-4); // heal lock lasts 40 ticks
        game.tick(1);
        f.heal(4);
        assertEquals(h - 4, f.getHealth(), 1e-4);
    }

    @Test
    void blockedMissingStepRefundsPower() {
        ServerPlayer p = player("DaggerWall", 0.5, ModItems.NIHILITY_DAGGER.get());
        // The wall at x 0 covers z 1 to 6, which blocks the whole dash path.
        wall(0, 1, 6);
        use(p);
        game.tick(4);
        assertEquals(0.5, p.getZ(), 1e-9);
        game.tick(40);
        // Missing Step spent 8, and the 44 ticks would also have regenerated some; both together
        // stop at 100.
        assertEquals(100, VoidPower.get(p)); // refunded, and never above the max
        assertEquals("No room to step; Void Power returned", last(p));
    }

    @Test
    void zeroSlashNeedsChargeThenCutsByReach() {
        ServerPlayer p = player("SwordSlash", 0.5, ModItems.NIHILITY_SWORD.get());
        use(p);
        // A 5-tick charge is too short; the release spends nothing and only sends a message.
        game.tick(5);
        p.releaseUsingItem();
        assertEquals("Charge longer to release Zero Slash", last(p));
        assertEquals(100, VoidPower.get(p));

        use(p);
        // After 24 ticks of charge the release costs 20, the top of the 12 to 20 range shown in
        // the tooltip.
        game.tick(24);
        NihilityCreature adjacent = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 1.2); // the beam starts inside its box
        // Followers at z 12.0 and 13.0 bracket the end of the slash: the first is hit and the
        // second is not.
        NihilityCreature far = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 12.0);
        NihilityCreature beyond = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 13.0);
        // Both darts lie on the beam at chest height. Only the one not owned by the player is
        // removed.
        Projectile foreign = dart(6.5), own = dart(8.5);
        own.setOwner(p);
        p.releaseUsingItem();
        game.tick(1);
        assertEquals(80, VoidPower.get(p));
        assertTrue(adjacent.getHealth() < adjacent.getMaxHealth());
        assertTrue(far.getHealth() < far.getMaxHealth());
        assertEquals(beyond.getMaxHealth(), beyond.getHealth());
        assertTrue(foreign.isRemoved());
        assertFalse(own.isRemoved());
        game.tick(100);
        float h = far.getHealth();
        far.heal(5);
        // For 100 ticks a heal of 5 gives 4; on tick 101 the full 5 comes back.
        assertEquals(h + 4, far.getHealth(), 1e-4); // one stack for 100 ticks: 20% less
        game.tick(1);
        h = far.getHealth();
        far.heal(5);
        assertEquals(h + 5, far.getHealth(), 1e-4);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Projectile dart(double z) {
        // An anonymous Projectile reuses the item entity type just to exist in the world; the raw
        // cast gets past the generic bound of the constructor.
        Projectile d = new Projectile((EntityType) EntityType.ITEM, game.level) {};
        d.setPos(0.5, 1.4, z);
        game.level.addFreshEntity(d);
        return d;
    }

    @Test
    void boundaryBreakWavesHurtPushAndStopMobs() {
        // Stone at (0, 2), (0, 4), (-1, 3) and (1, 3) boxes in the follower at column (0, 3), so
        // it cannot walk away before the wave.
        for (int[] b : new int[][] {{0, 2}, {0, 4}, {-1, 3}, {1, 3}}) wall(b[0], b[1], b[1]);
        NihilityCreature near = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 3.5); // penned, ticks before the player
        ServerPlayer p = player("GreatswordWave", 0.5, ModItems.NIHILITY_GREATSWORD.get());
        p.gameMode.changeGameModeForPlayer(GameType.CREATIVE); // creatures do not turn on it and stop themselves
        use(p);
        // Boundary Break costs 28: 100 goes to 72.
        assertEquals(72, VoidPower.get(p));
        p.setDeltaMovement(0.05, 0, 0);
        game.tick(1);
        // 0.05 times 0.546 times 0.42 gives about 0.01147 after the first tick.
        assertEquals(0.05 * 0.546 * 0.42, p.getDeltaMovement().x, 1e-6); // ground drag, then slowed
        // With 15 ticks gone, the next tick is the first wave; both creatures are still at full
        // health before it.
        game.tick(14);
        NihilityCreature immune = spawn(ModEntities.NIHILITY_GRAND_ENVOY.get(), 2.0, 3.5);
        near.getNavigation().moveTo(40, 0, 3.5, 1);
        immune.getNavigation().moveTo(40, 0, 3.5, 1);
        assertEquals(near.getMaxHealth(), near.getHealth());
        game.tick(1);
        assertTrue(near.getHealth() < near.getMaxHealth());
        assertTrue(immune.getHealth() < immune.getMaxHealth());
        // The wave pushes the penned follower along +z at about 0.35 and ends its path. The grand
        // envoy takes damage but keeps its path.
        assertEquals(0.35, near.getDeltaMovement().z, 0.02); // pushed on
        assertTrue(near.getNavigation().isDone());
        assertTrue(immune.getNavigation().isInProgress());
        game.tick(7);
        NihilityCreature far = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 8.0);
        game.tick(1);
        // The follower at z 8 appears after the earlier waves have passed, so only the third wave,
        // 24 ticks after use, can hit it.
        assertTrue(far.getHealth() < far.getMaxHealth()); // only the third wave reaches it
        assertEquals(73, VoidPower.get(p)); // a point back after 20 ticks
    }

    @Test
    void refusalsWithTheirMessages() {
        ServerPlayer p = player("DaggerPoor", 0.5, ModItems.NIHILITY_DAGGER.get());
        // Spending 95 leaves 5, which is below the dagger's cost of 8.
        VoidPower.tryConsume(p, 95);
        assertEquals(InteractionResult.FAIL, use(p));
        assertEquals("Not enough Void Power: needs 8, have 5/100", last(p));
        // At one point per 20 ticks, 59 ticks make only 7. After 64 ticks there are 8 (5 + 3),
        // which is spent down to 0 with 4 ticks already counted toward the next point.
        game.tick(59);
        assertEquals(InteractionResult.FAIL, use(p));
        game.tick(5);
        assertEquals(InteractionResult.SUCCESS_SERVER, use(p)); // spent 4 ticks into the next point
        assertEquals(0, VoidPower.get(p));
        assertEquals(InteractionResult.FAIL, use(p));
        assertEquals("Another action is still playing", last(p));
        // 13 ticks later the action has ended, but the weapon's cooldown still refuses use.
        game.tick(13);
        assertEquals(InteractionResult.FAIL, use(p));
        assertEquals("This weapon is recharging", last(p));
        game.tick(3);
        // 4 + 13 + 3 = 20 ticks since the last point, so exactly one point has come back.
        assertEquals(1, VoidPower.get(p)); // the 4 ticks earned before the spend still count
    }

    @Test
    void heavyHitDuringWindupInterruptsUnlessPhased() {
        ServerPlayer p = player("GreatswordHit", 0.5, ModItems.NIHILITY_GREATSWORD.get());
        ServerPlayer phased = player("GreatswordPhase", 30.5, ModItems.NIHILITY_GREATSWORD.get());
        phased.addEffect(new MobEffectInstance(ModEffects.VOID_PHASE, 200));
        use(p);
        use(phased);
        game.tick(2);
        // 3.9 damage during the windup leaves the action running; 4 stops it.
        p.hurtServer(game.level, p.damageSources().generic(), 3.9F);
        assertTrue(p.isUsingItem());
        p.hurtServer(game.level, p.damageSources().generic(), 4);
        // The VOID_PHASE player takes 5 and keeps going with no message at all.
        phased.hurtServer(game.level, phased.damageSources().generic(), 5);
        assertEquals("Action interrupted", last(p));
        assertFalse(p.isUsingItem());
        assertTrue(phased.messages.isEmpty());
        game.tick(13);
        // After the windup only the phased greatsword sends out a wave: the follower in front of
        // the player who was interrupted stays at full health.
        NihilityCreature front = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 0.5, 3.0);
        NihilityCreature phasedFront = spawn(ModEntities.NIHILITY_FOLLOWER.get(), 30.5, 3.0);
        game.tick(1);
        assertEquals(front.getMaxHealth(), front.getHealth());
        assertTrue(phasedFront.getHealth() < phasedFront.getMaxHealth());
    }

    @Test
    void logoutAndRespawnClearTheAction() {
        ServerPlayer p = player("DaggerLeave", 0.5, ModItems.NIHILITY_DAGGER.get());
        use(p);
        // Removing and re-adding the player, and then a respawn, each leave no running action to
        // block a new use.
        game.server.getPlayerList().remove(p);
        ServerPlayer back = player("DaggerLeave", 0.5, ModItems.NIHILITY_DAGGER.get());
        assertEquals(InteractionResult.SUCCESS_SERVER, use(back));
        ServerPlayer respawned = game.server.getPlayerList().respawn(back);
        respawned.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.NIHILITY_DAGGER.get()));
        assertEquals(InteractionResult.SUCCESS_SERVER, use(respawned));
    }

    @Test
    void weaponTooltips() {
        ServerPlayer p = game.addPlayer("TooltipReader", 0.5, 0, 0.5);
        List<Item> items = List.of(ModItems.NIHILITY_DAGGER.get(), ModItems.NIHILITY_SWORD.get(), ModItems.NIHILITY_GREATSWORD.get());
        String[] actions = {"Missing Step", "Zero Slash", "Boundary Break"};
        String[] costs = {"8 Void Power, 1.5 s cooldown", "12-20 Void Power by charge, 2 s cooldown", "28 Void Power, 3.5 s cooldown"};
        for (int i = 0; i < 3; i++) {
            List<Component> lines = new ItemStack(items.get(i)).getTooltipLines(Item.TooltipContext.EMPTY, p, TooltipFlag.NORMAL);
            List<String> text = lines.stream().map(Component::getString).toList();
            assertEquals(List.of("Nihility", "Nihility gear: its actions spend Void Power"), text.subList(1, 3));
            assertTrue(text.get(3).contains(actions[i]), text.get(3));
            assertEquals(costs[i], text.get(4));
            assertEquals(ChatFormatting.DARK_PURPLE.getColor(), lines.get(1).getStyle().getColor());
            assertEquals(ChatFormatting.LIGHT_PURPLE.getColor(), lines.get(3).getStyle().getColor());
            assertEquals(ChatFormatting.GRAY.getColor(), lines.get(4).getStyle().getColor());
        }
    }
}
