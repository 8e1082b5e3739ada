/*
 * Empty subclass whose behavior all comes from the inherited MMFRuntime.
 */
package com.calneno.herk;

import Runtime.MMFRuntime;

public class Main extends MMFRuntime {

}
