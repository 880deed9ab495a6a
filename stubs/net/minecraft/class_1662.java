// Stand-in for Minecraft's RecipeMatcher: only its item callback type is named.
package net.minecraft;

public class class_1662 {
    public interface class_9874<T> {
        void accept(T item);
    }
}
