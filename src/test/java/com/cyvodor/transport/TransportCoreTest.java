/*
 * Drives the transport core block end to end in an ExampleHost game. Each test builds a fresh
 * game, places the core between two end blocks and opens its menu by using it. It then presses
 * menu buttons, ticks the game and reads either the recorded screen text or what the ends hold.
 * Items are checked against filter, redstone and route settings, and fluid and energy against the
 * selected mode and a full output.
 */
package com.cyvodor.transport;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.init.ModBlocks;
import com.cyvodor.menu.NihilityTransportCoreMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.Test;
import standin.ExampleHost;

class TransportCoreTest {
    private final BlockPos core = new BlockPos(0, 1, 0);
    /**
     * Set by open, which must run before press or tickAndRender use it.
     */
    private ExampleHost.Game game;
    private ServerPlayer p;

    private NihilityTransportCoreMenu open(String name, Block ends) {
        game = ExampleHost.start();
        p = game.addPlayer(name, 2.5, 1, 0.5);
        Block b = ModBlocks.NIHILITY_TRANSPORT_CORE.get();
        // Flag 3 both updates neighbours and sends the change to clients.
        game.level.setBlock(core, b.defaultBlockState(), 3);
        game.level.setBlock(core.below(), ends.defaultBlockState(), 3);
        game.level.setBlock(core.above(), ends.defaultBlockState(), 3);
        // Using the block with an empty hand opens the menu that is read back below; the cast
        // throws if any other menu is open.
        b.useWithoutItem(b.defaultBlockState(), game.level, core, p, new BlockHitResult(Vec3.atCenterOf(core), Direction.UP, core, false));
        return (NihilityTransportCoreMenu) p.containerMenu;
    }

    /**
     * Ids go in order through the client's game mode to whatever menu is open now.
     */
    private void press(int... ids) {
        for (int id : ids) game.client.gameMode.handleInventoryButtonClick(p.containerMenu.containerId, id);
    }

    /**
     * Every call also advances 10 ticks, so transfers happen inside it. The mouse at 135,45 is
     * passed to the screen, and the recorder joins tooltip lines with newlines, which is how
     * multi-line text can appear in the string searched.
     */
    private String tickAndRender() {
        game.tick(10);
        var g = new GuiGraphicsExtractor();
        game.client.screen.extractRenderState(g, 135, 45, 0);
        return g.calls.toString();
    }

    @Test
    void itemsMoveByFilterRedstoneAndRoute() {
        var menu = open("CoreItems", Blocks.CHEST);
        var src = (Container) game.level.getBlockEntity(core.below());
        var dst = (Container) game.level.getBlockEntity(core.above());
        src.setItem(0, new ItemStack(Items.DIAMOND, 3));
        src.setItem(1, new ItemStack(Items.EMERALD, 5));
        src.setItem(2, new ItemStack(Items.DIAMOND, 10));
        // After button 5 the screen reports a whitelist with no entries.
        press(5);
        assertTrue(tickAndRender().contains("Whitelist has no entries"));
        menu.setCarried(new ItemStack(Items.DIAMOND, 3));
        // Clicking slot 0 while carrying 3 diamonds puts them into the menu; the next ten ticks
        // move 8 items.
        menu.clicked(0, 0, ContainerInput.PICKUP, p);
        assertTrue(tickAndRender().contains("Last move: 8 items, 0 mB, 0 FE\nRunning"));
        // Button 5 again and then 4 leave the core halted until it gets redstone.
        press(5, 4);
        assertTrue(tickAndRender().contains("Stopped by redstone"));
        // A redstone block east of the core gives that signal.
        game.level.setBlock(core.relative(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        game.tick(10);
        // The 5 emeralds have all gone, slot 2 still holds 5 diamonds, and the output's first slot
        // holds 8.
        assertEquals("0 5 8", src.getItem(1).getCount() + " " + src.getItem(2).getCount() + " " + dst.getItem(0).getCount());
        press(0, 1);
        // Buttons 0 and 1 set the route to north to south, where nothing is placed, so the next
        // move is empty.
        assertTrue(tickAndRender().contains("North -> South\nLast move: 0 items, 0 mB, 0 FE\nNothing to pull from"));
    }

    @Test
    void fluidAndEnergyMoveByMode() {
        Block tank = new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("tank"))));
        Tank src = new Tank(), dst = new Tank();
        src.fluid = src.energy = 1000;
        // Both lookups give src for the block under the core and dst for any other, so one plain
        // block serves as both ends.
        new RegisterCapabilitiesEvent().registerBlock(Capabilities.FluidHandler.BLOCK, (l, pos, s, be, c) -> pos.equals(core.below()) ? src : dst, tank);
        new RegisterCapabilitiesEvent().registerBlock(Capabilities.EnergyStorage.BLOCK, (l, pos, s, be, c) -> pos.equals(core.below()) ? src : dst, tank);
        open("CoreFlux", tank);
        press(2);
        game.tick(10);
        press(2);
        game.tick(10);
        // Shown as fluid/energy: after two presses and 20 ticks, 250 mB has moved and no energy
        // has.
        assertEquals("750/1000 250/0", src + " " + dst);
        press(2);
        game.tick(10);
        assertTrue(tickAndRender().contains("Output is full"));
        // After a third press, energy moves until dst reaches the 300 cap in receiveEnergy, and
        // the fluid stays as it was.
        assertEquals("750/700 250/300", src + " " + dst);
    }

    /**
     * Holds at most 1000 fluid and at most 300 energy on receipt, and changes only when not
     * simulating.
     */
    private static final class Tank implements IFluidHandler, IEnergyStorage {
        int fluid, energy;
        public int fill(FluidStack s, FluidAction a) { int n = Math.min(s.getAmount(), 1000 - fluid); fluid += a == FluidAction.EXECUTE ? n : 0; return n; }
        public FluidStack drain(int max, FluidAction a) { int n = Math.min(max, fluid); fluid -= a == FluidAction.EXECUTE ? n : 0; return new FluidStack(Fluids.WATER, n); }
        public int receiveEnergy(int n, boolean sim) { n = Math.min(n, 300 - energy); energy += sim ? 0 : n; return n; }
        public int extractEnergy(int n, boolean sim) { n = Math.min(n, energy); energy -= sim ? 0 : n; return n; }
        public int getEnergyStored() { return energy; }
        public String toString() { return fluid + "/" + energy; }
    }
}
