// Stand-in for mezz.jei.api.JeiPlugin (JEI): marks a plugin.
package mezz.jei.api;
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JeiPlugin {}
