/*
 * Holds one AdmobConfig that is set at construction and cannot be reassigned.
 */
package config;

import ads2.AdmobConfig;

public final class ConfigHolder {
   public final AdmobConfig config;

   public ConfigHolder(AdmobConfig config) {
      this.config = config;
   }
}
