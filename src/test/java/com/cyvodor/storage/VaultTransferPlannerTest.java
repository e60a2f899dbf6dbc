/*
 * Checks VaultTransferPlanner's insert and extract plans against fixed slot lists, comparing the
 * per-slot deltas and the total moved.
 */
package com.cyvodor.storage;

import static com.cyvodor.storage.VaultTransferPlanner.SlotKind.*;
import static com.cyvodor.storage.VaultTransferPlanner.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class VaultTransferPlannerTest {
    @Test
    void plansInsertAndExtract() {
        var slots = List.of(new SlotState(EMPTY, 0, 64), new SlotState(MATCHING, 60, 64), new SlotState(BLOCKED, 1, 64),
                new SlotState(MATCHING, 10, 64), new SlotState(EMPTY, 0, 64));
        // With 100 items, the two partly filled matching slots top up first (4 and 54). The other
        // 42 go to the first empty slot, and the blocked slot gets none.
        assertArrayEquals(new int[] {42, 4, 0, 54, 0}, planInsert(100, slots).copyDeltas());
        var plan = planInsert(200, slots);
        // With 200, both empty slots fill to 64 after the 58 top-ups, so 186 move and 14 find no
        // room.
        assertArrayEquals(new int[] {64, 4, 0, 54, 64}, plan.copyDeltas());
        assertEquals(186, plan.moved());
        plan = planExtract(10, List.of(3, -2, 4, 9));
        // Extract takes 3, skips the negative entry, takes 4, then only 3 of the 9 to reach 10.
        assertArrayEquals(new int[] {3, 0, 4, 3}, plan.copyDeltas());
        // Asking for 50 yields only the 16 on offer, because the negative entry adds nothing.
        assertEquals(16, planExtract(50, List.of(3, -2, 4, 9)).moved());
    }
}
