/*
 * Drives the real activity under Robolectric and reads back its title, grid cells and list. Every
 * test fixes or clears the month in the Propiedades singleton before building an activity, because
 * onCreate only fills it from today when it is -1.
 */
package cl.compila.CalendarioCL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarioCLActivityTest {

	/**
	 * These are compared with each cell's getCurrentTextColor: plain days, holidays and Sundays,
	 * and azul days.
	 */
	private static final int NORMAL = 0xFF212121, ROJO = 0xFFC62828, AZUL = 0xFF1565C0;

	@Before
	public void sinMesElegido() {
		// Resets the shared singleton before each test, so a month set by an earlier test is not
		// carried over.
		Propiedades.getInstance().miMes = -1;
		Propiedades.getInstance().miAño = -1;
	}

	private static Activity abre(int pMes, int pAno) {
		// Set before the activity is built, so onCreate keeps this month instead of today's.
		Propiedades.getInstance().miMes = pMes;
		Propiedades.getInstance().miAño = pAno;
		return Robolectric.buildActivity(CalendarioCLActivity.class).setup().get();
	}

	private static TextView celda(Activity pActividad, int pDia) {
		TableLayout mes = pActividad.findViewById(R.id.mes);
		// Starts at row 1 to pass over the day-name header. It matches only the first line of a
		// cell, so "2\nLN" is found as day 2, and blank padding cells never match.
		for (int fila = 1; fila < mes.getChildCount(); fila++) {
			TableRow dias = (TableRow) mes.getChildAt(fila);
			for (int i = 0; i < dias.getChildCount(); i++) {
				TextView celda = (TextView) dias.getChildAt(i);
				if (celda.getText().toString().split("\n")[0].equals(String.valueOf(pDia))) {
					return celda;
				}
			}
		}
		throw new AssertionError("no cell for day " + pDia);
	}

	private static String titulo(Activity pActividad) {
		return ((TextView) pActividad.findViewById(R.id.titulo)).getText().toString();
	}

	/** "Group: item" for each entry of the list, in order. */
	private static List<String> listado(Activity pActividad) {
		ExpandableListAdapter adaptador = ((ExpandableListView) pActividad.findViewById(R.id.listado)).getExpandableListAdapter();
		List<String> lineas = new ArrayList<>();
		// A group with no children adds no line.
		for (int g = 0; g < adaptador.getGroupCount(); g++) {
			for (int i = 0; i < adaptador.getChildrenCount(g); i++) {
				lineas.add(((Map<?, ?>) adaptador.getGroup(g)).get("group") + ": " + ((Map<?, ?>) adaptador.getChild(g, i)).get("item"));
			}
		}
		return lineas;
	}

	@Test
	public void elSplashAbreElMesDeHoy() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, lanzador).setup().get();
		Intent siguiente = null;
		// Runs the main looper every 50 ms for up to about five seconds, until the splash has
		// started its next activity.
		for (int i = 0; i < 100 && siguiente == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			siguiente = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull(siguiente);
		assertEquals(CalendarioCLActivity.class.getName(), siguiente.getComponent().getClassName());

		Activity mes = Robolectric.buildActivity(CalendarioCLActivity.class, siguiente).setup().get();
		Calendar hoy = Calendar.getInstance();
		assertEquals(hoy.get(Calendar.MONTH) + 1, Propiedades.getInstance().miMes);
		assertEquals(hoy.get(Calendar.YEAR), Propiedades.getInstance().miAño);
		assertEquals(contexto.getResources().getStringArray(R.array.meses)[hoy.get(Calendar.MONTH)] + " " + hoy.get(Calendar.YEAR), titulo(mes));
		// Today's list always holds its day-of-year statistic, so this holds whatever the date.
		assertTrue(listado(mes).contains("Estadísticas: Es el día " + hoy.get(Calendar.DAY_OF_YEAR) + " del año"));

		// Left with the back button before its second is up, the splash starts nothing.
		splash = Robolectric.buildActivity(SplashScreenActivity.class, lanzador).setup().pause().stop().destroy().get();
		// Waits past the splash's delay, then runs the main looper so that any timer left behind
		// would fire.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void elMesMarcaFeriadosDomingosYFases() {
		Activity septiembre = abre(9, 2024);
		assertEquals("Septiembre 2024", titulo(septiembre));
		// 1 September 2024 is a Sunday, on the seventh column.
		assertEquals(6, ((TableRow) celda(septiembre, 1).getParent()).indexOfChild(celda(septiembre, 1)));
		// The Sundays 1, 8, 15, 22 and 29 together with the holidays 18, 19 and 20.
		List<Integer> rojos = Arrays.asList(1, 8, 15, 18, 19, 20, 22, 29);
		for (int dia = 1; dia <= 30; dia++) {
			assertEquals("day " + dia, rojos.contains(dia) ? ROJO : NORMAL, celda(septiembre, dia).getCurrentTextColor());
		}
		assertEquals("2\nLN", celda(septiembre, 2).getText().toString());
		assertEquals("11\nCC", celda(septiembre, 11).getText().toString());
		assertEquals("18\nLL", celda(septiembre, 18).getText().toString());
		assertEquals("24\nCM", celda(septiembre, 24).getText().toString());
		// A day with no phase shows only its number.
		assertEquals("17", celda(septiembre, 17).getText().toString());

		Activity mayo = abre(5, 2024);
		// 12 May 2024 is a Sunday and azul, and azul wins over Sunday red; 1 and 21 May are
		// holidays.
		assertEquals(AZUL, celda(mayo, 12).getCurrentTextColor());
		assertEquals(ROJO, celda(mayo, 1).getCurrentTextColor());
		assertEquals(ROJO, celda(mayo, 21).getCurrentTextColor());

		Activity diciembre = abre(12, 2024);
		// December 2024 holds two new Moons, one found from each end of the month.
		assertEquals("1\nLN", celda(diciembre, 1).getText().toString());
		assertEquals("30\nLN", celda(diciembre, 30).getText().toString());
	}

	@Test
	public void anteriorYSiguienteCruzanElAno() {
		Activity actividad = abre(12, 2024);
		// Crossing from December into the next January must carry the year as well.
		actividad.findViewById(R.id.siguiente).performClick();
		assertEquals("Enero 2025", titulo(actividad));
		assertEquals(1, Propiedades.getInstance().miMes);
		assertEquals(2025, Propiedades.getInstance().miAño);
		// 1 January is red, so the new year's holidays are used after the move.
		assertEquals(ROJO, celda(actividad, 1).getCurrentTextColor());
		actividad.findViewById(R.id.anterior).performClick();
		assertEquals("Diciembre 2024", titulo(actividad));
		assertEquals(12, Propiedades.getInstance().miMes);
		assertEquals(2024, Propiedades.getInstance().miAño);
	}

	@Test
	public void elegirUnDiaMuestraSuListado() {
		Activity actividad = abre(9, 2024);
		celda(actividad, 17).performClick();
		// 17 September has no description, so the list opens straight on the statistics, then the
		// Santoral entries.
		assertEquals(Arrays.asList(
				"Estadísticas: Es el día 261 del año",
				"Estadísticas: Es el día hábil número 12 de 18 este mes",
				"Estadísticas: Quedan 13 días para fin de mes",
				"Estadísticas: Queda 1 día para el próximo feriado",
				"Estadísticas: Es la semana número 38 del año",
				"Estadísticas: Quedan 105 días para fin de año",
				"Santoral: Roberto Belarmino"), listado(actividad));

		celda(actividad, 18).performClick();
		List<String> dieciocho = listado(actividad);
		assertEquals("Celebración: Día de la Independencia Nacional (Irrenunciable)", dieciocho.get(0));
		// Index 0 is now the Celebración and index 1 the day of the year, so the holiday position
		// is at index 2.
		assertEquals("Estadísticas: Es el día feriado número 1 de 3 este mes", dieciocho.get(2));

		actividad = abre(8, 2024);
		celda(actividad, 20).performClick();
		List<String> veinte = listado(actividad);
		assertEquals("Celebración: Nacimiento del Prócer de la Independencia (Feriado Escolar en Chillán)", veinte.get(0));
		// One Celebración and six statistics fill indices 0 to 6, so the efemerides start at 7, in
		// GRUPOS order.
		assertEquals(Arrays.asList("Santoral: Bernardo", "Natalicios: Bernardo O'Higgins (1778)",
				"Acontecimientos: Zarpa la Expedición Libertadora del Perú (1820)"), veinte.subList(7, 10));
	}
}
