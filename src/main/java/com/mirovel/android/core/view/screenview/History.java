/*
 * Keeps a ScreenElementStack of screen entries and attaches at most one built ScreenView, current,
 * to its container. HistoryBuilders send navigation to goTo, closeTop and resume. Each of these
 * changes the stack first, then calls show, which builds the top element's view and swaps it in;
 * destroy detaches a removed element's view and releases it. Only an active history attaches
 * views: one owned by a dialog, or the one its manager marks current. Before a screen is covered
 * or the stack is saved, the leaving screen's state is stored in its element.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

/**
 * One stack of screens shown in one container: a tab of an activity, or the content of a
 * ScreenDialog. Several histories of a HistoryManager share its container; only the current one
 * shows its top screen.
 */
public class History {

    private final HistoryManager manager;
    private final String id;
    private final ViewGroup container;
    private final ScreenDialog screenDialog;
    private final ScreenElementStack stack;
    /**
     * The view last attached here. It can be null, and it can still be set after the view has left
     * the container, which getCurrent checks for.
     */
    private ScreenView current;
    /**
     * The element whose view is being built, and whether a navigation from that view's
     * constructor has already removed it.
     */
    private ScreenElement creating;
    private boolean creatingRemoved;

    History(HistoryManager manager, String id, ViewGroup container, ScreenDialog screenDialog) {
        this.manager = manager;
        this.id = id;
        this.container = container;
        this.screenDialog = screenDialog;
        this.stack = new ScreenElementStack(10, 20, manager.isDebuggable());
    }

    public String getId() {
        return id;
    }

    public HistoryManager getManager() {
        return manager;
    }

    public HistoryBuilders.GoToBuilder goTo(Class<? extends ScreenView> screenViewClass) {
        return new HistoryBuilders.GoToBuilder(this, screenViewClass);
    }

    public HistoryBuilders.BackBuilder back() {
        return new HistoryBuilders.BackBuilder(this);
    }

    public HistoryBuilders.ResumeBuilder resume() {
        return new HistoryBuilders.ResumeBuilder(this);
    }

    /**
     * The top screen may consume the press; otherwise the top screen is closed. False when only
     * the root screen is left.
     */
    public boolean onBackPressed() {
        if (current != null && current.onBackPressed()) {
            return true;
        }
        return pop();
    }

    void goTo(Class<? extends ScreenView> screenViewClass, Bundle extras, boolean fromStack, boolean remove) {
        // With fromStack, an element of this class is looked up in the stack with a null tag.
        // Without it, a new element is always pushed, even if one of the class is already there.
        ScreenElement found = fromStack ? stack.get(null, screenViewClass) : null;
        if (found != null) {
            // Pops and destroys every element above the found one; for stack A,B,C with B found,
            // only C goes. The counter stops the loop after at most the stack's size.
            for (int i = stack.size(); i > 0 && stack.lastElement() != found; i--) {
                destroy(stack.pop());
            }
            show(found, ScreenView.ScreenAttachSource.BACK);
            return;
        }
        // remove drops the current top before the push, so going back from the new screen skips
        // it. Its view is destroyed without its state being kept.
        if (remove && stack.size() > 0) {
            destroy(stack.pop());
        }
        // Stores the leaving screen's state while it is still the top element, before the push
        // changes the top.
        keepState();
        ScreenElement element = stack.push(ScreenElement.create(screenViewClass.getName(), screenViewClass, extras));
        show(element, ScreenView.ScreenAttachSource.NEXT);
    }

    /**
     * pop refuses at the root, so the request passes on: a dialog is dismissed, otherwise the
     * activity handles the back press.
     */
    void closeTop() {
        if (!pop()) {
            if (screenDialog != null) {
                screenDialog.dismiss();
            } else {
                manager.getActivity().onBackPressed();
            }
        }
    }

    void resume(Class<? extends ScreenView> initClass, boolean forceRefresh) {
        // A dialog history never becomes the manager's current, because isActive already counts it
        // as active.
        if (screenDialog == null) {
            manager.setCurrent(this);
        }
        // setCurrent above has already hidden the screen of the previously current history with
        // PAUSE.
        ScreenElement top = stack.lastElement();
        if (top == null) {
            // An empty history with no init class stays empty and shows nothing.
            if (initClass != null) {
                goTo(initClass, new Bundle(), false, false);
            }
            return;
        }
        if (forceRefresh) {
            // forceRefresh releases the top's view but keeps the element on the stack, so the show
            // below builds a fresh view for it.
            destroy(top);
        }
        show(top, ScreenView.ScreenAttachSource.RESUME);
    }

    private boolean pop() {
        // The root screen is never popped here. Callers treat false as a request to leave the
        // history.
        if (stack.size() <= 1) {
            return false;
        }
        destroy(stack.pop());
        ScreenElement top = stack.lastElement();
        if (top != null) {
            show(top, ScreenView.ScreenAttachSource.BACK);
        }
        return true;
    }

    /**
     * Builds the element's view if needed and puts it in the container in place of the current
     * one. A screen may navigate from its constructor; then the element is no longer the top and
     * the newer screen is already shown.
     */
    private void show(ScreenElement element, ScreenView.ScreenAttachSource source) {
        // An inactive history only changes its stack. Its top view is built later, when resume
        // calls show.
        if (!isActive()) {
            return;
        }
        // creating is saved and restored around construction because a screen built here may
        // navigate, which calls show again recursively. Each nesting level keeps its own element
        // and removed flag.
        ScreenElement outer = creating;
        boolean outerRemoved = creatingRemoved;
        creating = element;
        creatingRemoved = false;
        ScreenView view = element.createAndGetScreenView(
                new ScreenProperties(manager.getActivity(), screenDialog, manager, this, manager.isDebuggable()),
                manager.getFallbackClass());
        // If navigation from the constructor destroyed this element, the new view gets its removal
        // call and is never attached.
        boolean removed = creatingRemoved;
        creating = outer;
        creatingRemoved = outerRemoved;
        if (removed) {
            view.callStackRemove(true);
            element.makeNull();
            return;
        }
        // A nested navigation has pushed a newer element, and show has already attached it.
        // Attaching this one would cover it.
        if (stack.lastElement() != element) {
            return;
        }
        // The detach source follows the attach source: NEXT when moving forward, BACK for back and
        // resume. Nothing is hidden when this view is already the current one.
        if (current != null && current != view) {
            hide(source == ScreenView.ScreenAttachSource.NEXT
                    ? ScreenView.ScreenDetachSource.NEXT : ScreenView.ScreenDetachSource.BACK);
        }
        current = view;
        view.callAttach(container, source);
    }

    /**
     * Takes the current screen out of the container, keeping its state in its element.
     */
    void hide(ScreenView.ScreenDetachSource source) {
        if (current != null) {
            // The state is kept before the detach, while the element's view is still current.
            keepState();
            current.callDetach(container, source);
        }
    }

    private void destroy(ScreenElement element) {
        if (element == null) {
            return;
        }
        // Tells the show call that is building this element to discard the view it is building.
        if (element == creating) {
            creatingRemoved = true;
        }
        ScreenView view = element.getScreenView();
        if (view != null) {
            // Detach runs before the removal call. current is cleared so later hides and state
            // saves skip this view.
            view.callDetach(container, ScreenView.ScreenDetachSource.BACK);
            view.callStackRemove(true);
            if (view == current) {
                current = null;
            }
        }
        element.makeNull();
    }

    private boolean isActive() {
        return screenDialog != null || manager.getCurrent() == this;
    }

    void clear(ClearCondition clearCondition) {
        // The stack returns the matching elements, and each is then destroyed. Nothing is shown in
        // place of a removed top here.
        List<ScreenElement> removed = stack.clearAllWithCondition(clearCondition);
        for (ScreenElement element : removed) {
            destroy(element);
        }
    }

    void clearAll() {
        for (ScreenElement element : stack.clearAll()) {
            destroy(element);
        }
    }

    ScreenView getCurrent() {
        // Returns the view only while it is still a child of this container, so results and
        // permission callbacks reach only a screen that is actually shown.
        return current != null && current.getParent() == container ? current : null;
    }

    Bundle save() {
        // The shown screen's state goes into its element first, so the parcelled stack carries it.
        keepState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("STACK", stack);
        return bundle;
    }

    private void keepState() {
        ScreenElement top = stack.lastElement();
        if (top != null && current != null && top.getScreenView() == current) {
            top.setSavedBundle(current.callSavedInstanceState());
        }
    }

    void restore(Bundle bundle) {
        // Sets the class loader so the parcelled stack's own classes can be found when it is read
        // back.
        bundle.setClassLoader(ScreenElementStack.class.getClassLoader());
        ScreenElementStack saved = bundle.getParcelable("STACK");
        if (saved != null) {
            // The existing elements are destroyed first. The restored stack shows nothing until a
            // resume.
            clearAll();
            stack.restore(saved);
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks getCurrent rather than current, so a screen that has left the container gets no
        // result.
        if (getCurrent() != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same check as for activity results: only an attached screen receives the permission
        // outcome.
        if (getCurrent() != null) {
            current.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
