package com.selnenia.mnwe.common.blast;

/**
 * The geometry a bespoke blast fills as it expands.
 */
public enum BlastShape {
    /** The whole volume out to the radius. */
    SPHERE,
    /** A cone pointed along the blast's direction, as used by the shaped charge. */
    CONE,
    CYLINDER,
    /** The pressure wave used by the seismic charge. */
    SHOCKWAVE
}
