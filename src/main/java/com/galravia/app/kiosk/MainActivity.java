/*
 * Subclasses BridgeActivity without adding or overriding anything.
 */
package com.galravia.app.kiosk;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
