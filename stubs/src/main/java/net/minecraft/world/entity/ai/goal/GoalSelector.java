// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft): by priority and flags.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new LinkedHashSet<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);
    public void addGoal(int p, Goal g) { goals.add(new Entry(p, g)); goals.sort(Comparator.comparingInt(Entry::priority)); }
    /**
     * Each call stops, starts and ticks every goal, ignoring requiresUpdateEveryTick, unlike
     * Minecraft, whose mobs reevaluate goals only on alternate ticks.
     */
    public void tick() {
        for (Entry e : List.copyOf(running)) if (!e.goal.canContinueToUse()) stop(e);
        for (Entry e : goals) {
            if (running.contains(e) || !e.goal.getFlags().stream().allMatch(f -> !locks.containsKey(f) || locks.get(f).priority > e.priority && locks.get(f).goal.isInterruptable()) || !e.goal.canUse()) continue;
            for (Goal.Flag f : e.goal.getFlags()) { if (locks.containsKey(f)) stop(locks.get(f)); locks.put(f, e); }
            running.add(e);
            e.goal.start();
        }
        for (Entry e : List.copyOf(running)) e.goal.tick();
    }
    private void stop(Entry e) { e.goal.stop(); running.remove(e); locks.values().removeIf(o -> o == e); }
}
