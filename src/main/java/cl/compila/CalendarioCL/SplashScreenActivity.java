package cl.compila.CalendarioCL;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {
	
	private static final long SPLASH_SCREEN_DELAY = 1000;
	private Timer timer;
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	  
		  //Portrait orientation, no title bar
	  
		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		  // Must come before setContentView, or Android refuses the window feature.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.splash);
  
		  TimerTask task = new TimerTask() {
			  @Override
			  public void run() {
			  
				  //Start the main activity
			  
				  Intent mainIntent = new Intent().setClass(SplashScreenActivity.this, CalendarioCLActivity.class);
				  startActivity(mainIntent);
      
				  // Kill the Splash Activity
				  finish();
			  }
		  };
  
		  //Schedule the end of the Splash Screen after the delay
		  timer = new Timer();
		  // The task runs on the Timer's own thread, which starts the main activity and closes
		  // this one after one second, unless this one is destroyed first.
		  timer.schedule(task, SPLASH_SCREEN_DELAY);
    } 

	  @Override
	  protected void onDestroy() {
		  timer.cancel();
		  super.onDestroy();
	  }
}
