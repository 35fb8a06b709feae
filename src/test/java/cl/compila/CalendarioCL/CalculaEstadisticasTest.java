/*
 * Checks the six statistic texts for fixed dates against real Feriados, in singular and plural.
 * Index 1 is read as the weekend, holiday or working-day position.
 */
package cl.compila.CalendarioCL;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class CalculaEstadisticasTest {

	private static String estadistica(int pAno, int pMes, int pDia, int pIndice) {
		return new CalculaEstadisticas(new Feriados(pAno), pAno, pMes, pDia).getEstadistica(pIndice);
	}

	@Test
	public void diasAlProximoFeriadoEnCualquierZona() {
		// The default zone is saved and restored in finally, so the other tests run in the zone
		// they started with.
		TimeZone zona = TimeZone.getDefault();
		try {
			for (String id : new String[] { "UTC", "Asia/Tokyo", "America/Santiago" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				// 17 September 2024 is the day before the 18th, and one day takes the singular
				// "Queda".
				assertEquals(id, "Queda 1 día para el próximo feriado", estadistica(2024, 9, 17, 3));
				assertEquals(id, "Quedan 7 días para el próximo feriado", estadistica(2024, 12, 1, 3));
				// Summer time begins in Santiago on 8 September 2024.
				assertEquals(id, "Quedan 17 días para el próximo feriado", estadistica(2024, 9, 1, 3));
				// An azul day is passed over, and the search goes on into the next year.
				assertEquals(id, "Quedan 9 días para el próximo feriado", estadistica(2024, 5, 12, 3));
				// From 31 December 2024 the next holiday is 1 January 2025, in the next year's
				// set.
				assertEquals(id, "Queda 1 día para el próximo feriado", estadistica(2024, 12, 31, 3));
			}
		} finally {
			TimeZone.setDefault(zona);
		}
	}

	@Test
	public void finDeMesYDeAno() {
		assertEquals("Es el último día del año", estadistica(2024, 12, 31, 5));
		assertEquals("Es el último día del mes", estadistica(2024, 12, 31, 2));
		assertEquals("Queda 1 día para fin de año", estadistica(2024, 12, 30, 5));
		// 2024 is a leap year, so 28 February is one day from the end; in 2023 the 26th is two
		// days from the 28th.
		assertEquals("Queda 1 día para fin de mes", estadistica(2024, 2, 28, 2));
		assertEquals("Quedan 2 días para fin de mes", estadistica(2023, 2, 26, 2));
	}

	@Test
	public void sabadoYDomingoDelMes() {
		assertEquals("Es el segundo domingo del mes", estadistica(2024, 5, 12, 1));
		assertEquals("Es el primer sábado del mes", estadistica(2024, 9, 7, 1));
		assertEquals("Es el cuarto sábado del mes", estadistica(2024, 9, 28, 1));
		// The Sundays of September 2024 are 1, 8, 15, 22 and 29, so the 29th is the fifth.
		assertEquals("Es el quinto domingo del mes", estadistica(2024, 9, 29, 1));
	}

	@Test
	public void feriadoYDiaHabilDelMes() {
		assertEquals("Es el día feriado número 1 de 3 este mes", estadistica(2024, 9, 18, 1));
		assertEquals("Es el día feriado número 3 de 3 este mes", estadistica(2024, 9, 20, 1));
		// September 2024 has 21 weekdays less the 18th, 19th and 20th, which gives 18. Up to the
		// 17th there are 5, 5 and 2 weekdays, which gives 12.
		assertEquals("Es el día hábil número 12 de 18 este mes", estadistica(2024, 9, 17, 1));
		// 20 August is azul: a working day, and 15 August is not counted as one.
		assertEquals("Es el día hábil número 13 de 21 este mes", estadistica(2024, 8, 20, 1));
	}
}
