/*
 * Unit tests for pure policy functions with plain inputs and no world: when an action may start
 * and which phase it is in, how a creature's disposition is resolved and how long it warns, which
 * grand envoy action is chosen and how much damage the shield lets through, and when an envoy may
 * deflect a projectile.
 */
package com.cyvodor.action;

import static com.cyvodor.action.CreatureActionPolicy.ActionType.*;
import static com.cyvodor.action.CreatureActionPolicy.*;
import static com.cyvodor.action.CreatureProjectileDefensePolicy.envoyCanDeflect;
import static com.cyvodor.action.GrandEnvoyActionPolicy.*;
import static com.cyvodor.entity.CreatureDispositionPolicy.Disposition.*;
import static com.cyvodor.entity.CreatureDispositionPolicy.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvodor.action.CreatureActionPolicy.ActionType;
import com.cyvodor.entity.CreatureDispositionPolicy.Disposition;
import org.junit.jupiter.api.Test;

class CreaturePoliciesTest {
    @Test
    void actionsStartInCombatAfterCooldownAndRunWindupThenActive() {
        // Out of combat, starting is refused even well past the cooldown. In combat, it is allowed
        // once the first value reaches the second, so 49 against 50 fails and 50 passes.
        assertFalse(canStart(100, 50, false));
        assertFalse(canStart(49, 50, true));
        assertTrue(canStart(50, 50, true));
        // ENVOY_BACKSTEP is still winding up at tick 5 and active from tick 6, and it counts as
        // finished from tick 10.
        assertEquals(Phase.WINDUP, phase(ENVOY_BACKSTEP, 5));
        assertEquals(Phase.ACTIVE, phase(ENVOY_BACKSTEP, 6));
        assertEquals(Phase.IDLE, phase(NONE, 5));
        assertFalse(isFinished(ENVOY_BACKSTEP, 9));
        assertTrue(isFinished(ENVOY_BACKSTEP, 10));
        // Ids that are out of range fall back to NONE, IDLE and CALM instead of failing.
        assertEquals(NONE, ActionType.byId(-1));
        assertEquals(Phase.IDLE, Phase.byId(9));
    }

    @Test
    void dispositionPrefersTargetThenWarningThenTrading() {
        // The first flag outranks the others; with it false the second decides, and then the
        // third.
        assertEquals(HOSTILE, resolve(true, true, true));
        assertEquals(ALERT, resolve(false, true, true));
        assertEquals(TRADING, resolve(false, false, true));
        assertEquals(CALM, resolve(false, false, false));
        // The warning shortens from 12 ticks at 0 to 4 ticks at 9.
        assertEquals(12, warningTicks(0));
        assertEquals(4, warningTicks(9));
        assertTrue(ALERT.blocksTrading() && CHALLENGE.blocksTrading() && !TRADING.blocksTrading());
        assertEquals(CALM, Disposition.byId(7));
    }

    @Test
    void grandEnvoyChoosesShieldRecallDomainAndEnvoyDeflectsOnlyHostileMovingShots() {
        // The second argument switches between shield and recall under the same other inputs.
        assertEquals(GRAND_ENVOY_SHIELD, select(0.5, 0, true, 4));
        assertEquals(GRAND_ENVOY_RECALL, select(0.5, 1, true, 4));
        // 64 still selects the domain while 64.1 does not, so the limit is inclusive; NaN also
        // selects nothing.
        assertEquals(GRAND_ENVOY_DOMAIN, select(1, 0, false, 64));
        assertEquals(NONE, select(1, 0, false, 64.1));
        assertEquals(NONE, select(1, 0, false, Double.NaN));
        // 10 incoming damage leaves 4 through the shield.
        assertEquals(4F, shieldedDamage(10), 1e-5);
        // Deflection needs the first flag true, a large enough second value (1 passes, 0.001 and
        // NaN fail) and the third flag false.
        assertTrue(envoyCanDeflect(true, 1, false));
        assertFalse(envoyCanDeflect(false, 1, false));
        assertFalse(envoyCanDeflect(true, 1, true));
        assertFalse(envoyCanDeflect(true, 0.001, false));
        assertFalse(envoyCanDeflect(true, Double.NaN, false));
    }
}
