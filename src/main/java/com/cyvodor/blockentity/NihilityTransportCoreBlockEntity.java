/*
 * Moves items, fluids and energy from one neighbouring block to another every 10 server ticks,
 * using each neighbour's capability on the face toward the core. serverTick counts ticks and calls
 * transfer, which resets the per-cycle counters and stores a diagnostic reason from runTransfer.
 * runTransfer checks redstone, directions and chunk loading, then runs one mover per resource type
 * in an order TransportPolicy derives from mode, priority and a rotating counter. The nine filter
 * slots act as the Container the menu shows, each holding a one-item copy. getMenuData exposes
 * settings and last-cycle results as integers, and save/load persist them as ordinals and item-id
 * strings.
 */
package com.cyvodor.blockentity;

import com.cyvodor.init.ModBlockEntities;
import com.cyvodor.menu.NihilityTransportCoreMenu;
import com.cyvodor.transport.TransportPolicy;
import com.cyvodor.transport.TransportPolicy.BlockedReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

public class NihilityTransportCoreBlockEntity extends BlockEntity implements Container, MenuProvider {
    public static final int FILTER_SLOTS = 9;
    /**
     * At 20 ticks per second this gives two cycles a second, so at most 16 items, 500 fluid and
     * 2000 energy per second.
     */
    private static final int TRANSFER_INTERVAL = 10;
    private static final int MAX_ITEMS = 8;
    private static final int MAX_FLUID = 250;
    private static final int MAX_ENERGY = 1000;
    /**
     * 64 is 8 squared, so players must stay within 8 blocks of the block centre.
     */
    private static final double MAX_USE_DISTANCE_SQR = 64D;
    private static final Direction[] DIRECTIONS = Direction.values();

    private final ItemStack[] filters = new ItemStack[FILTER_SLOTS];
    /**
     * Direction ids are ordinals of Direction.values(); the defaults DOWN in and UP out match
     * legacy routing.
     */
    private int inputDirection = Direction.DOWN.ordinal();
    private int outputDirection = Direction.UP.ordinal();
    private TransportPolicy.ResourceMode resourceMode = TransportPolicy.ResourceMode.ALL;
    private TransportPolicy.Priority priority = TransportPolicy.Priority.BALANCED;
    private TransportPolicy.RedstoneMode redstoneMode = TransportPolicy.RedstoneMode.IGNORE;
    private TransportPolicy.FilterMode filterMode = TransportPolicy.FilterMode.OFF;
    /**
     * When true, runTransfer ignores the stored ids and routes DOWN to UP. It is set on load when
     * a direction key is missing, and the first direction change clears it.
     */
    private boolean legacyRouting;
    /**
     * rotation advances once per completed resource pass and feeds the ordering; early returns in
     * runTransfer leave it unchanged.
     */
    private int cooldown;
    private int rotation;
    /**
     * Amounts moved in the latest cycle, zeroed at each transfer; lastItems also serves as the
     * running item budget inside moveItems.
     */
    private int lastItems;
    private int lastFluid;
    private int lastEnergy;
    private BlockedReason lastReason = BlockedReason.IDLE;

    public NihilityTransportCoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NIHILITY_TRANSPORT_CORE.get(), pos, state);
        Arrays.fill(filters, ItemStack.EMPTY);
    }

    public static Direction directionById(int id) {
        // floorMod wraps any int into 0 to 5: -1 gives EAST and 6 gives DOWN.
        return DIRECTIONS[Math.floorMod(id, DIRECTIONS.length)];
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, NihilityTransportCoreBlockEntity core) {
        // Pre-increment means the first transfer happens on the tenth call; cooldown is not saved,
        // so counting restarts from zero after a load.
        if (++core.cooldown >= TRANSFER_INTERVAL) {
            core.cooldown = 0;
            core.transfer(level);
        }
    }

    private void transfer(Level level) {
        lastItems = 0;
        lastFluid = 0;
        lastEnergy = 0;
        // The counters are cleared first so early-return reasons report nothing moved; setChanged
        // runs every cycle, even when nothing moved.
        lastReason = runTransfer(level);
        setChanged();
    }

    private BlockedReason runTransfer(Level level) {
        // Redstone is checked first, so REDSTONE_CONTROL hides every other problem.
        if (!TransportPolicy.allowsRedstone(redstoneMode, level.hasNeighborSignal(getBlockPos()))) {
            return BlockedReason.REDSTONE_CONTROL;
        }
        Direction in = legacyRouting ? Direction.DOWN : directionById(inputDirection);
        Direction out = legacyRouting ? Direction.UP : directionById(outputDirection);
        // One face for both input and output would make source and target the same neighbour.
        if (in == out) {
            return BlockedReason.INVALID_DIRECTION;
        }
        BlockPos from = getBlockPos().relative(in);
        BlockPos to = getBlockPos().relative(out);
        // Capabilities are only queried once both neighbour positions are loaded.
        if (!level.isLoaded(from)) {
            return BlockedReason.SOURCE_UNLOADED;
        }
        if (!level.isLoaded(to)) {
            return BlockedReason.TARGET_UNLOADED;
        }
        List<BlockedReason> reasons = new ArrayList<>();
        // Each resource type in the policy's order adds one reason. Each handler is looked up on
        // the neighbour's face that points back at the core.
        for (TransportPolicy.ResourceType type : TransportPolicy.orderedResources(resourceMode, priority, rotation)) {
            reasons.add(switch (type) {
                case ITEMS -> moveItems(level.getCapability(Capabilities.ItemHandler.BLOCK, from, in.getOpposite()),
                        level.getCapability(Capabilities.ItemHandler.BLOCK, to, out.getOpposite()));
                case FLUIDS -> moveFluid(level.getCapability(Capabilities.FluidHandler.BLOCK, from, in.getOpposite()),
                        level.getCapability(Capabilities.FluidHandler.BLOCK, to, out.getOpposite()));
                case ENERGY -> moveEnergy(level.getCapability(Capabilities.EnergyStorage.BLOCK, from, in.getOpposite()),
                        level.getCapability(Capabilities.EnergyStorage.BLOCK, to, out.getOpposite()));
            });
        }
        rotation++;
        return TransportPolicy.chooseDiagnostic(reasons);
    }

    /**
     * Returns null to mean go ahead. One object serving as both source and target gives
     * SAME_HANDLER, so nothing is moved into itself.
     */
    private static BlockedReason missing(Object source, Object target) {
        if (source == null) {
            return BlockedReason.SOURCE_CAPABILITY_MISSING;
        }
        if (target == null) {
            return BlockedReason.TARGET_CAPABILITY_MISSING;
        }
        return source == target ? BlockedReason.SAME_HANDLER : null;
    }

    private BlockedReason moveItems(IItemHandler source, IItemHandler target) {
        BlockedReason missing = missing(source, target);
        if (missing != null) {
            return missing;
        }
        boolean hasEntries = hasFilterEntries();
        // A whitelist with no entries would reject everything, so it is reported before any slot
        // is scanned.
        if (filterMode == TransportPolicy.FilterMode.WHITELIST && !hasEntries) {
            return BlockedReason.FILTER_EMPTY;
        }
        boolean locked = false, rejected = false, full = false;
        // The budget spans all slots: after 5 items from slot 0, slot 1 is offered at most 3.
        for (int slot = 0; slot < source.getSlots() && lastItems < MAX_ITEMS; slot++) {
            if (source.getStackInSlot(slot).isEmpty()) {
                continue;
            }
            // The simulated extraction asks for the remaining budget; an empty result from a
            // non-empty slot means the source refuses extraction.
            ItemStack offered = source.extractItem(slot, MAX_ITEMS - lastItems, true);
            if (offered.isEmpty()) {
                locked = true;
            } else if (!TransportPolicy.allowsItem(filterMode, hasEntries, matchesFilter(offered))) {
                rejected = true;
            } else {
                // Simulating across all target slots shows how many fit: offered 8 with 3 left
                // over means 5 accepted. Exactly 5 are then really extracted and inserted.
                int accepted = offered.getCount() - insert(target, offered, true).getCount();
                full |= accepted <= 0;
                if (accepted > 0) {
                    ItemStack left = insert(target, source.extractItem(slot, accepted, false), false);
                    lastItems += accepted - left.getCount();
                    if (!left.isEmpty()) {
                        // Whatever the target refused during the real insert goes back into the
                        // slot it came from.
                        source.insertItem(slot, left, false);
                    }
                }
            }
        }
        if (lastItems > 0) {
            return BlockedReason.RUNNING;
        }
        // When nothing moved, a filter rejection outranks a full target, which outranks a locked
        // source; otherwise SOURCE_EMPTY. One rejected slot and one full slot together give
        // FILTER_REJECTED.
        return rejected ? BlockedReason.FILTER_REJECTED : full ? BlockedReason.TARGET_BLOCKED
                : locked ? BlockedReason.SOURCE_BLOCKED : BlockedReason.SOURCE_EMPTY;
    }

    /**
     * Feeds the remainder from slot to slot in order and stops once it is used up; returns what no
     * slot took.
     */
    private static ItemStack insert(IItemHandler target, ItemStack stack, boolean simulate) {
        for (int slot = 0; slot < target.getSlots() && !stack.isEmpty(); slot++) {
            stack = target.insertItem(slot, stack, simulate);
        }
        return stack;
    }

    private BlockedReason moveFluid(IFluidHandler source, IFluidHandler target) {
        BlockedReason missing = missing(source, target);
        if (missing != null) {
            return missing;
        }
        // The source's drain decides which fluid is offered, up to 250.
        FluidStack offered = source.drain(MAX_FLUID, IFluidHandler.FluidAction.SIMULATE);
        if (offered.isEmpty()) {
            return BlockedReason.SOURCE_EMPTY;
        }
        int accepted = target.fill(offered, IFluidHandler.FluidAction.SIMULATE);
        if (accepted <= 0) {
            return BlockedReason.TARGET_BLOCKED;
        }
        // The real drain is limited to what the target accepted in simulation; lastFluid records
        // what fill actually took.
        lastFluid = target.fill(source.drain(accepted, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
        return lastFluid > 0 ? BlockedReason.RUNNING : BlockedReason.SOURCE_BLOCKED;
    }

    private BlockedReason moveEnergy(IEnergyStorage source, IEnergyStorage target) {
        BlockedReason missing = missing(source, target);
        if (missing != null) {
            return missing;
        }
        int offered = source.extractEnergy(MAX_ENERGY, true);
        if (offered <= 0) {
            // Nothing offered while energy is stored means the source refuses extraction.
            return source.getEnergyStored() > 0 ? BlockedReason.SOURCE_BLOCKED : BlockedReason.SOURCE_EMPTY;
        }
        int accepted = target.receiveEnergy(offered, true);
        if (accepted <= 0) {
            return BlockedReason.TARGET_BLOCKED;
        }
        // The real extraction is capped at the simulated acceptance; lastEnergy records what the
        // target actually received.
        lastEnergy = target.receiveEnergy(source.extractEnergy(accepted, false), false);
        return lastEnergy > 0 ? BlockedReason.RUNNING : BlockedReason.SOURCE_BLOCKED;
    }

    private boolean matchesFilter(ItemStack stack) {
        for (ItemStack filter : filters) {
            if (!filter.isEmpty() && ItemStack.isSameItem(filter, stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasFilterEntries() {
        for (ItemStack filter : filters) {
            if (!filter.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void cycleInputDirection() {
        // routeChanged clears legacy routing, so the newly chosen ids take effect on the next
        // cycle.
        inputDirection = TransportPolicy.nextDistinctDirectionId(inputDirection, outputDirection, DIRECTIONS.length);
        routeChanged();
    }

    public void cycleOutputDirection() {
        outputDirection = TransportPolicy.nextDistinctDirectionId(outputDirection, inputDirection, DIRECTIONS.length);
        routeChanged();
    }

    private void routeChanged() {
        legacyRouting = false;
        setChanged();
    }

    public void cycleResourceMode() {
        // Moves to the next constant by ordinal; what follows the last one is decided by byId.
        resourceMode = TransportPolicy.ResourceMode.byId(resourceMode.ordinal() + 1);
        setChanged();
    }

    public void cyclePriority() {
        priority = TransportPolicy.Priority.byId(priority.ordinal() + 1);
        setChanged();
    }

    public void cycleRedstoneMode() {
        redstoneMode = TransportPolicy.RedstoneMode.byId(redstoneMode.ordinal() + 1);
        setChanged();
    }

    public void cycleFilterMode() {
        filterMode = TransportPolicy.FilterMode.byId(filterMode.ordinal() + 1);
        setChanged();
    }

    public void clearFilters() {
        Arrays.fill(filters, ItemStack.EMPTY);
        setChanged();
    }

    /**
     * Indices 0 to 11 form the layout read by the menu side; unknown indices give 0.
     */
    public int getMenuData(int index) {
        return switch (index) {
            case 0 -> inputDirection;
            case 1 -> outputDirection;
            case 2 -> resourceMode.ordinal();
            case 3 -> priority.ordinal();
            case 4 -> redstoneMode.ordinal();
            case 5 -> filterMode.ordinal();
            case 6 -> legacyRouting ? 1 : 0;
            case 7 -> lastItems;
            case 8 -> lastFluid;
            case 9 -> lastEnergy;
            case 10 -> lastReason.ordinal();
            case 11 -> hasFilterEntries() ? 1 : 0;
            default -> 0;
        };
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.cyvodor.transport_core");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new NihilityTransportCoreMenu(containerId, inventory, this);
    }

    @Override
    public int getContainerSize() {
        return FILTER_SLOTS;
    }

    @Override
    public boolean isEmpty() {
        return !hasFilterEntries();
    }

    @Override
    public ItemStack getItem(int slot) {
        // Out-of-range slots read as empty rather than throwing.
        return slot >= 0 && slot < FILTER_SLOTS ? filters[slot] : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // amount is ignored, because a filter slot holds a single copy and the whole entry is
        // removed.
        ItemStack removed = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack removed = getItem(slot);
        if (slot >= 0 && slot < FILTER_SLOTS) {
            filters[slot] = ItemStack.EMPTY;
        }
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot >= 0 && slot < FILTER_SLOTS) {
            // Stores a one-item copy, so a filter never holds the stack it was given.
            filters[slot] = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
            setChanged();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return !isRemoved() && player.distanceToSqr(Vec3.atCenterOf(getBlockPos())) <= MAX_USE_DISTANCE_SQR;
    }

    @Override
    public void clearContent() {
        clearFilters();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("InputDirection", inputDirection);
        output.putInt("OutputDirection", outputDirection);
        output.putInt("ResourceMode", resourceMode.ordinal());
        output.putInt("Priority", priority.ordinal());
        output.putInt("RedstoneMode", redstoneMode.ordinal());
        output.putInt("FilterMode", filterMode.ordinal());
        output.putBoolean("LegacyRouting", legacyRouting);
        for (int slot = 0; slot < FILTER_SLOTS; slot++) {
            ItemStack filter = filters[slot];
            // Filters are saved as registry id strings, with "" for blank slots; components are
            // dropped, in line with the item-only matching.
            output.putString("Filter" + slot, filter.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(filter.getItem()).toString());
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key reads as -1, which switches to legacy DOWN-to-UP routing; present ids pass
        // through directionById, so out-of-range values wrap.
        int in = input.getIntOr("InputDirection", -1);
        int out = input.getIntOr("OutputDirection", -1);
        legacyRouting = in < 0 || out < 0 || input.getBooleanOr("LegacyRouting", false);
        inputDirection = legacyRouting ? Direction.DOWN.ordinal() : directionById(in).ordinal();
        outputDirection = legacyRouting ? Direction.UP.ordinal() : directionById(out).ordinal();
        resourceMode = TransportPolicy.ResourceMode.byId(input.getIntOr("ResourceMode", 0));
        priority = TransportPolicy.Priority.byId(input.getIntOr("Priority", 0));
        redstoneMode = TransportPolicy.RedstoneMode.byId(input.getIntOr("RedstoneMode", 0));
        filterMode = TransportPolicy.FilterMode.byId(input.getIntOr("FilterMode", 0));
        for (int slot = 0; slot < FILTER_SLOTS; slot++) {
            filters[slot] = readFilter(input.getStringOr("Filter" + slot, ""));
        }
    }

    private static ItemStack readFilter(String value) {
        // A blank or unparsable id gives an empty filter.
        Identifier id = value.isEmpty() ? null : Identifier.tryParse(value);
        Item item = id == null ? null : BuiltInRegistries.ITEM.getValue(id);
        return item == null ? ItemStack.EMPTY : new ItemStack(item);
    }
}
