// Replacement for the maker's library su.ixneren.games (can't be had): an element's hover state and handlers.
package su.ixneren.games.client.gui.element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

public abstract class AbstractElement {

    protected boolean hovered;
    protected final Collection<Consumer<Boolean>> hoverHandlers = new ArrayList<>();
    protected final Collection<Runnable> mouseEnterHandlers = new ArrayList<>();
    protected final Collection<Runnable> mouseLeaveHandlers = new ArrayList<>();

    public boolean isHovered() {
        return hovered;
    }

    /** On a change: the hover handlers with the new state, then the enter or the leave handlers. */
    public void updateHovered(boolean hovered) {
        if (this.hovered == hovered) return;
        this.hovered = hovered;
        callHandlers(hoverHandlers, handler -> handler.accept(hovered));
        callHandlers(hovered ? mouseEnterHandlers : mouseLeaveHandlers, Runnable::run);
    }

    protected <T> void callHandlers(Collection<T> handlers, Consumer<T> call) {
        handlers.forEach(call);
    }
}
