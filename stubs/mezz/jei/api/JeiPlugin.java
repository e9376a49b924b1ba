// Stand-in for JEI's @JeiPlugin: marks a plug-in class.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {}
