/*
 * Checks Feriados by year for the date rules the tests bear out: days fixed from Easter, days
 * moved to a weekday, one-off and bounded holidays, 2 January after a Sunday, and the September
 * bridges. Days are passed as (day, month).
 */
package cl.compila.CalendarioCL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FeriadosTest {

	@Test
	public void diasSegunLaPascua() {
		Feriados f2024 = new Feriados(2024);
		// Easter 2024 was 31 March and Easter 2025 was 20 April, so Friday and Saturday are two
		// days and one day before.
		assertEquals("Viernes Santo", f2024.getDescripcion(29, 3));
		assertEquals("Sábado Santo", f2024.getDescripcion(30, 3));
		Feriados f2025 = new Feriados(2025);
		assertEquals("Viernes Santo", f2025.getDescripcion(18, 4));
		assertEquals("Sábado Santo", f2025.getDescripcion(19, 4));
		// Easter 1900 was on 15 April: Ascension 39 days later, Carnaval 47 to 49 days before.
		Feriados f1900 = new Feriados(1900);
		assertEquals("Ascensión del Señor", f1900.getDescripcion(24, 5));
		assertEquals("Carnaval", f1900.getDescripcion(25, 2));
		assertEquals("Carnaval", f1900.getDescripcion(27, 2));
		// Ascension in 2024 is not on 9 May, so the Easter-based rule does not hold in every year.
		assertFalse(f2024.esFeriado(9, 5));
	}

	@Test
	public void diasMovidosAlLunes() {
		Feriados f2023 = new Feriados(2023);
		// 29 June 2023 is a Thursday, moved to Monday 26; in 2024 the 29th is a Saturday and stays
		// where it is.
		assertTrue(f2023.esFeriado(26, 6));
		assertFalse(f2023.esFeriado(29, 6));
		// 12 October 2023 is a Thursday, moved to Monday 9 October.
		assertEquals("Encuentro de Dos Mundos", f2023.getDescripcion(9, 10));
		// 31 October 2023 is a Tuesday: the Friday before.
		assertEquals("Día Nacional de las Iglesias Evangélicas y Protestantes", f2023.getDescripcion(27, 10));
		assertFalse(f2023.esFeriado(31, 10));
		Feriados f2024 = new Feriados(2024);
		assertEquals("San Pedro y San Pablo", f2024.getDescripcion(29, 6));
		assertTrue(f2024.esFeriado(12, 10));
	}

	@Test
	public void diasUnicosYAcotados() {
		// Some holidays are valid only for certain years: 19 April only in 2017 of these two
		// years, and 21 June in 2021 but not in 2019.
		assertTrue(new Feriados(2017).esFeriado(19, 4));
		assertFalse(new Feriados(2018).esFeriado(19, 4));
		assertTrue(new Feriados(2021).esFeriado(21, 6));
		assertFalse(new Feriados(2019).esFeriado(21, 6));
		assertFalse(new Feriados(1931).esFeriado(1, 5));
		// The 18 September holiday has a different description in 1900.
		assertEquals("Aniversario de la Formación de la Primera Junta Nacional de Gobierno", new Feriados(1900).getDescripcion(18, 9));
		Feriados f2024 = new Feriados(2024);
		// A day can be both a holiday and azul at once.
		assertTrue(f2024.esFeriado(31, 12) && f2024.esAzul(31, 12));
		assertFalse(new Feriados(2022).esFeriado(31, 12));
	}

	@Test
	public void dosDeEneroTrasUnDomingo() {
		// 1 January 2023 is a Sunday, so the 2nd is added. 2012 also starts on a Sunday yet has no
		// such day, so the rule depends on the year.
		assertEquals("Fiestas de Año Nuevo", new Feriados(2023).getDescripcion(2, 1));
		assertFalse(new Feriados(2024).esFeriado(2, 1));
		assertFalse(new Feriados(2012).esFeriado(2, 1));
	}

	@Test
	public void puentesDeSeptiembre() {
		// Days beside 18 September count only in some years: the Monday 17th of 2018 and the
		// Friday 17th of 2021 do, but 17 September 2015 does not. 2010 has both the 17th and the
		// 20th.
		assertTrue(new Feriados(2018).esFeriado(17, 9));
		assertTrue(new Feriados(2021).esFeriado(17, 9));
		assertFalse(new Feriados(2015).esFeriado(17, 9));
		assertTrue(new Feriados(2019).esFeriado(20, 9));
		assertFalse(new Feriados(2025).esFeriado(20, 9));
		assertTrue(new Feriados(2022).esFeriado(16, 9));
		Feriados f2010 = new Feriados(2010);
		assertTrue(f2010.esFeriado(17, 9) && f2010.esFeriado(20, 9));
	}
}
