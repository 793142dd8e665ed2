/*
 * Defines an activity that adds nothing, so all behavior comes from Capacitor's BridgeActivity.
 */
package tv.puppy.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
