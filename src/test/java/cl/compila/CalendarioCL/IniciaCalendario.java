/*
 * The host builds the activity named by the launcher intent, so a change of launcher in the
 * manifest is followed without touching this test.
 */
package cl.compila.CalendarioCL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as Android would: the launcher activity of the manifest,
 * then the activity it starts once its timer fires. Prints the texts shown and saves a PNG of the
 * screen in target/calendario.png. Run with: mvn test -Dtest=IniciaCalendario
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciaCalendario {

	@Test
	public void inicia() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(lanzador.getComponent().getClassName())
				.asSubclass(Activity.class), lanzador).setup().get();

		Intent siguiente = null;
		// Polls for about five seconds; if nothing has started by then, siguiente stays null and
		// the next statement throws.
		for (int i = 0; i < 100 && siguiente == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			siguiente = shadowOf(splash).getNextStartedActivity();
		}
		Activity pantalla = Robolectric.buildActivity(Class.forName(siguiente.getComponent().getClassName())
				.asSubclass(Activity.class), siguiente).setup().get();

		// The decor view has been laid out by setup, so its width and height size the bitmap.
		View raiz = pantalla.getWindow().getDecorView();
		imprime(raiz);
		Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(imagen));
		// The path is relative to the working directory, so target must exist there.
		try (FileOutputStream salida = new FileOutputStream("target/calendario.png")) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Saved target/calendario.png");
	}

	/**
	 * Goes depth first in child order and prints only TextViews, one per line, so a day such as
	 * "2\nLN" prints as "2 LN". Other leaf views print nothing.
	 */
	private static void imprime(View pVista) {
		if (pVista instanceof TextView) {
			System.out.println(((TextView) pVista).getText().toString().replace('\n', ' '));
		} else if (pVista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pVista).getChildCount(); i++) {
				imprime(((ViewGroup) pVista).getChildAt(i));
			}
		}
	}
}
