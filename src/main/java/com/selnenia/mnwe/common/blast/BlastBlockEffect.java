/*
 * Block effect a blast profile applies to blocks left standing.
 */
package com.selnenia.mnwe.common.blast;

public enum BlastBlockEffect {
  NONE,
  VANILLA,
  VAPORIZE,
  IGNITE,
  FREEZE
}
