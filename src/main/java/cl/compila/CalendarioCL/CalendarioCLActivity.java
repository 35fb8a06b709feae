/*
 * Shows one month as a table of days, with holidays and Sundays coloured and Moon phase marks, and
 * under it a list of what falls on the chosen day. onCreate reads the whole efemerides file into
 * memory once, fills the held month from today if none is set yet, draws that month and lists
 * today. The month is kept in the Propiedades singleton: mueveMes changes it and redraws, and each
 * day cell's click calls muestraDia. muestraDia rebuilds the whole expandable list on every call.
 */
package cl.compila.CalendarioCL;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * The month held by Propiedades, with its holidays and Moon phases, and the list of the chosen day.
 */
public class CalendarioCLActivity extends Activity {

	/**
	 * Groups of the data file, in the order they are listed.
	 */
	private static final String[] GRUPOS = new String[] { "Santoral", "Natalicios", "Acontecimientos" };

	/**
	 * Bound in onCreate; every other method needs these views set first.
	 */
	private TextView titulo;
	private TableLayout mes;
	private ExpandableListView listado;
	/**
	 * Lines of assets/efemerides.txt: day, month, group and text.
	 */
	private final List<String[]> efemerides = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		titulo = findViewById(R.id.titulo);
		mes = findViewById(R.id.mes);
		listado = findViewById(R.id.listado);
		findViewById(R.id.anterior).setOnClickListener(v -> mueveMes(-1));
		findViewById(R.id.siguiente).setOnClickListener(v -> mueveMes(1));

		try (BufferedReader lector = new BufferedReader(
				new InputStreamReader(getAssets().open("efemerides.txt"), StandardCharsets.UTF_8))) {
			String linea;
			while ((linea = lector.readLine()) != null) {
				// The limit of 4 stops splitting after the third semicolon, so the text of an
				// entry may hold semicolons of its own.
				efemerides.add(linea.split(";", 4));
			}
		} catch (IOException e) {
			// Rethrown unchecked, so a missing or unreadable file stops the activity from starting
			// rather than leaving every day's list without efemerides.
			throw new UncheckedIOException(e);
		}

		Calendar hoy = Calendar.getInstance();
		Propiedades propiedades = Propiedades.getInstance();
		// -1 marks that no month is chosen yet. A month already held in the singleton survives a
		// new activity and is drawn as is, even though the list always starts on today.
		if (propiedades.miMes == -1 || propiedades.miAño == -1) {
			propiedades.miMes = hoy.get(Calendar.MONTH) + 1;
			propiedades.miAño = hoy.get(Calendar.YEAR);
		}
		dibujaMes();
		muestraDia(hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1, hoy.get(Calendar.DAY_OF_MONTH));
	}

	private void mueveMes(int pMeses) {
		Propiedades propiedades = Propiedades.getInstance();
		// GregorianCalendar normalises a month index out of range. From December 2024 with +1 the
		// index is 12, which gives January 2025, and day 1 keeps any month length from spilling
		// over.
		Calendar fecha = new GregorianCalendar(propiedades.miAño, propiedades.miMes - 1 + pMeses, 1);
		propiedades.miMes = fecha.get(Calendar.MONTH) + 1;
		propiedades.miAño = fecha.get(Calendar.YEAR);
		dibujaMes();
	}

	private void dibujaMes() {
		int ano = Propiedades.getInstance().miAño;
		int numeroMes = Propiedades.getInstance().miMes;
		Feriados feriados = Globales.getInstance().getFeriados(ano);
		// The names array is indexed from 0, so month 1 takes entry 0.
		titulo.setText(getResources().getStringArray(R.array.meses)[numeroMes - 1] + " " + ano);

		GregorianCalendar primero = new GregorianCalendar(ano, numeroMes - 1, 1);
		int ultimo = primero.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Each call gives the phases of two lunations, so the first and the last day cover the month.
		String[] fases = getResources().getStringArray(R.array.fases);
		// There are 32 slots so that days 1 to 31 index it directly; slot 0 is never read.
		String[] marcas = new String[32];
		Lunar lunar = new Lunar();
		for (GregorianCalendar fecha : new GregorianCalendar[] { primero, new GregorianCalendar(ano, numeroMes - 1, ultimo) }) {
			for (int[] fase : lunar.phaseHunt(fecha)) {
				// Code 0 marks a phase that falls outside the month. Codes 1 to 4 pick entry 0 to
				// 3 of the phase names. A phase found by both calls writes the same day twice, and
				// in December 2024 the two new Moons land on days 1 and 30.
				if (fase[0] > 0) {
					marcas[fase[1]] = fases[fase[0] - 1];
				}
			}
		}

		mes.removeAllViews();
		TableRow fila = new TableRow(this);
		for (String dia : getResources().getStringArray(R.array.dias)) {
			fila.addView(celda(dia, R.color.normal));
		}
		mes.addView(fila);
		fila = new TableRow(this);
		// The row is attached before it is filled, so a last row holding fewer than seven days is
		// still shown.
		mes.addView(fila);
		// Columns start on Monday.
		for (int i = (primero.get(Calendar.DAY_OF_WEEK) + 5) % 7; i > 0; i--) {
			fila.addView(celda("", R.color.normal));
		}
		for (int dia = 1; dia <= ultimo; dia++) {
			if (fila.getChildCount() == 7) {
				fila = new TableRow(this);
				mes.addView(fila);
			}
			int color = R.color.normal;
			// Azul is checked first, so a day that is both azul and a holiday, such as 31 December
			// 2024, shows blue, and a Sunday that is azul, such as 12 May 2024, is not red.
			if (feriados.esAzul(dia, numeroMes)) {
				color = R.color.azul;
			} else if (feriados.esFeriado(dia, numeroMes) || feriados.esDomingo(dia, numeroMes)) {
				color = R.color.feriado;
			}
			TextView celda = celda(marcas[dia] == null ? String.valueOf(dia) : dia + "\n" + marcas[dia], color);
			// The lambda needs an effectively final copy, because the loop variable changes.
			int elegido = dia;
			celda.setOnClickListener(v -> muestraDia(ano, numeroMes, elegido));
			fila.addView(celda);
		}
	}

	private TextView celda(String pTexto, int pColor) {
		TextView celda = new TextView(this);
		celda.setGravity(Gravity.CENTER);
		celda.setText(pTexto);
		// Turns the colour resource into a colour int using the current theme.
		celda.setTextColor(getColor(pColor));
		return celda;
	}

	private void muestraDia(int pAno, int pMes, int pDia) {
		Feriados feriados = Globales.getInstance().getFeriados(pAno);
		List<Listado> entradas = new ArrayList<>();
		String celebracion = feriados.getDescripcion(pDia, pMes);
		// Only days with a description get a Celebración entry, which always comes first.
		if (!celebracion.isEmpty()) {
			entradas.add(new DiaFeriado(celebracion));
		}
		CalculaEstadisticas estadisticas = new CalculaEstadisticas(feriados, pAno, pMes, pDia);
		// The six statistics go in index order: day of the year, day in the month, days to month
		// end, days to the next holiday, week number and days to year end.
		for (int i = 0; i < 6; i++) {
			entradas.add(new Estadistica(estadisticas.getEstadistica(i)));
		}
		// Looping over groups on the outside gives group order, and inside each group the file's
		// order. Each line's day and month are parsed again on every call, so a line whose first
		// fields are not numbers throws here.
		for (String grupo : GRUPOS) {
			for (String[] efemeride : efemerides) {
				if (Integer.parseInt(efemeride[0]) == pDia && Integer.parseInt(efemeride[1]) == pMes
						&& efemeride[2].equals(grupo)) {
					entradas.add(grupo.equals("Santoral") ? new Santo(efemeride[3])
							: grupo.equals("Natalicios") ? new Natalicio(efemeride[3]) : new Acontecimiento(efemeride[3]));
				}
			}
		}

		// Consecutive entries of one group go under one heading.
		List<Map<String, String>> grupos = new ArrayList<>();
		List<List<Map<String, String>>> items = new ArrayList<>();
		for (Listado entrada : entradas) {
			// Because entries are already sorted by group, each group gets one heading. A group
			// that turned up again later would start a second heading.
			if (grupos.isEmpty() || !grupos.get(grupos.size() - 1).get("group").equals(entrada.getGroup())) {
				grupos.add(Collections.singletonMap("group", entrada.getGroup()));
				items.add(new ArrayList<>());
			}
			items.get(items.size() - 1).add(Collections.singletonMap("item", entrada.getItem()));
		}
		listado.setAdapter(new SimpleExpandableListAdapter(this,
				grupos, android.R.layout.simple_expandable_list_item_1, new String[] { "group" }, new int[] { android.R.id.text1 },
				items, android.R.layout.simple_list_item_1, new String[] { "item" }, new int[] { android.R.id.text1 }));
		// Every group is opened, so the whole list shows without a tap.
		for (int i = 0; i < grupos.size(); i++) {
			listado.expandGroup(i);
		}
	}
}
