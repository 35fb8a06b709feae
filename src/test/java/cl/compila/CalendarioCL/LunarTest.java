/*
 * Checks the day that phaseHunt gives for each Moon phase in a month, starting from a date at
 * either end of it.
 */
package cl.compila.CalendarioCL;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class LunarTest {

	/** Day of month for each phase code that phaseHunt finds in the month of the date. */
	private static Map<Integer, Integer> fases(int pAno, int pMes, int pDia) {
		Map<Integer, Integer> fases = new TreeMap<>();
		for (int[] fase : new Lunar().phaseHunt(new GregorianCalendar(pAno, pMes - 1, pDia))) {
			if (fase[0] != 0) {
				// put replaces any earlier entry, so when a month has two phases with one code,
				// the last one found is kept.
				fases.put(fase[0], fase[1]);
			}
		}
		return fases;
	}

	@Test
	public void fasesDelMes() {
		// Codes 1 first quarter, 2 full, 3 last quarter, 4 new Moon; phases of August are left out.
		assertEquals(Map.of(1, 11, 2, 18, 3, 24, 4, 2), fases(2024, 9, 1));
		// From 31 December 2024 the new Moon found is the 30th, not the 1st.
		assertEquals(Map.of(1, 8, 2, 15, 3, 22, 4, 30), fases(2024, 12, 31));
	}
}
