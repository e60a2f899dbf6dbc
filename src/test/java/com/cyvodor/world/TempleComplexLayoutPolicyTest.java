/*
 * Checks TempleComplexLayoutPolicy's grid rules. It samples a few zone, door and edge results,
 * then scans the whole square from -RADIUS to RADIUS on both axes. Every door found must lie on
 * its room's edge beside a connector cell, and exactly 21 doors must turn up.
 */
package com.cyvodor.world;

import static com.cyvodor.world.TempleComplexLayoutPolicy.*;
import static com.cyvodor.world.TempleComplexLayoutPolicy.Zone.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TempleComplexLayoutPolicyTest {
    @Test
    void zonesEdgesAndDoors() {
        assertArrayEquals(new Zone[] {VAULT_WING, NONE}, new Zone[] {zone(-14, 4), zone(5, 5)});
        assertTrue(isDoor(VAULT_WING, -6, 1) && isDoor(ENERGY_WING, 6, -1) && isDoor(CHALLENGE_COURT, 1, 7));
        assertFalse(isRoomEdge(SANCTUM, 3, 3));
        int doors = 0;
        // At the border, the neighbour checks ask zone about cells one step outside RADIUS, so
        // zone must answer there too.
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                Zone at = zone(x, z);
                if (!isDoor(at, x, z)) continue;
                doors++;
                assertTrue(isRoomEdge(at, x, z));
                assertTrue(zone(x + 1, z) == CONNECTOR || zone(x - 1, z) == CONNECTOR || zone(x, z + 1) == CONNECTOR || zone(x, z - 1) == CONNECTOR);
            }
        }
        assertEquals(21, doors);
    }
}
