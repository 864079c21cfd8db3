/*
 * A single shared PlayerMediaMapper variant carrying no BPM; callers use INSTANCE.
 */
package app.bpm;

import app.bpm.PlayerMediaMapper;

public final class NoBpmValue extends PlayerMediaMapper {
   public static final NoBpmValue INSTANCE = new NoBpmValue();
}
