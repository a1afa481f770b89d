package com.zennetec.analytics;

import static com.zennetec.analytics.EventBus.decode;
import static com.zennetec.analytics.internal.utils.CollectionUtils.unscramble;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewKt;

import com.zennetec.analytics.internal.utils.ViewFieldAccess;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Class containing a set of general utility routines.
 */
public final class ViewUtils {

    private static final String blankTag = "";
    static final String blankName = "";

    // Separate copies of screen/window location arrays.
    private static final int[] screenLocation = new int[2];
    private static final int[] windowLocation = new int[2];
    // Set up a single temp rect for callers to use.
    private static final Rect tempRect = new Rect();
    // Maintain an ordered view list that has focused views at the end.
    private static final ArrayList<WeakReference<View>> focusedViews = new ArrayList<>();
    private static final ArrayList<WeakReference<View>> unfocusedViews = new ArrayList<>();
    private static final List<WeakReference<View>> orderedViews = Collections.unmodifiableList(unfocusedViews);
    private static int defaultWindowType = 10000;

    // Predicates for determining particular view states.
    private static ViewFilter animatingPredicate = ViewUtils::isAnimating;
    private static ViewFilter ripplePredicate = ViewUtils::isRippleActive;
    private static ViewFilter checkedPredicate = ViewUtils::isCheckedView;
    private static ViewFilter selectedPredicate = ViewUtils::isSelectedLegacy;
    private static ViewFilter activatedPredicate = ViewUtils::isActivated;

    // Hash map to store PopupWindow references that need to be returned.
    private static HashMap<WeakReference<View>, PopupWindow> popupWindows;

    // Map defining view types that belong to designated categories.
    private static List<Object> clickableTypes = new ArrayList<>();
    private static List<Object> scrollableTypes = new ArrayList<>();
    private static List<Object> interactiveTypes = new ArrayList<>();
    private static HashMap<ViewTypes, List<Object>> typesByCategory = new HashMap<>();
    private static List<Object> inputTypes = new ArrayList<>();

    // Set up static data for view type determination.
    static {
        try {
            // Register mapped view types at startup.
            scrollableTypes.add(AbsListView.class);
            scrollableTypes.add(ScrollView.class);
            registerOptionalScrollTypes();
            clickableTypes.add(AbsListView.class);
            clickableTypes.add(SeekBar.class);
            clickableTypes.add(Button.class);
            clickableTypes.add(ImageButton.class);
            clickableTypes.add(EditText.class);
            clickableTypes.add(TabWidget.class);
            initCategoryTypes();
            // Calculate clickable types from materialized categories.
            clickableTypes.addAll(typesByCategory.get(ViewTypes.INTERACTIVE_INPUT));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.INPUT));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.CLICKABLE_CONTAINER));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.TAPPABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.PRESSABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.TOGGLEABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.SELECTABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.CHECKABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.ANIMATABLE));
            clickableTypes.addAll(typesByCategory.get(ViewTypes.ACTIVATABLE));
            // Calculate interactive types from materialized categories.
            interactiveTypes.add(Button.class);
            interactiveTypes.add(ImageButton.class);
            interactiveTypes.addAll(typesByCategory.get(ViewTypes.INTERACTIVE_INPUT));
            interactiveTypes.addAll(typesByCategory.get(ViewTypes.PRESSABLE));
            interactiveTypes.addAll(typesByCategory.get(ViewTypes.TOGGLEABLE));
            interactiveTypes.addAll(typesByCategory.get(ViewTypes.TAPPABLE));
            interactiveTypes.addAll(typesByCategory.get(ViewTypes.SELECTABLE));
            // Calculate input types from materialized categories.
            inputTypes.addAll(typesByCategory.get(ViewTypes.INTERACTIVE_INPUT));
            inputTypes.addAll(typesByCategory.get(ViewTypes.INPUT));
        } catch (Exception ex) {
            ErrorReporter.logError(ex, unscramble(""));
        }
        // Define map that stores dynamic references to popup windows.
        popupWindows = new HashMap<>();
    }

    /**
     * Determines bounding rectangle in physical display coordinates.
     *
     * @return rectangle containing bounding rectangle of the current logical display, adjusted to treat
     * the view logically as the unrotated screen.
     */
    static Rect getDisplayRect() {
        Dimension[] dimensions = Clock.getInstance().getScreenSizes(true);

        return computeRotatedRect(dimensions);
    }

    /**
     * Find whether the root view has a descendant of the specified type which is showing and has a
     * nonzero size.
     *
     * @param parent    the parent view group
     * @param viewClass the child descendant class to search for
     * @return true if found.
     */
    static boolean hasShownDescendant(View parent, Class<?> viewClass) {
        List<View> views = findAllOfType(parent, viewClass);
        if (views != null && !views.isEmpty()) {
            for (View view : views) {
                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Find all view descendants of specified object types.
     *
     * @param parent the parent view group
     * @param types  list of match objects to search for
     * @return a list of found descendancts
     */
    static <T extends View> List<T> collectMatching(View parent, List<Object> types) {
        List<T> views = new ArrayList<>();
        collectMatchingInto(parent, types, views);
        return views;
    }

    /**
     * Collect views that have a name matching one of the values in specified array.
     *
     * @param parent this is the parent view group.
     * @param types  this argument indicates the set of view class names to match.
     * @see {@link #collectByClassNameInto(View, List, List)}
     */
    public static <T extends View> List<T> collectByClassName(View parent, List<String> types) {
        List<T> views = new ArrayList<>();
        collectByClassNameInto(parent, types, views);
        return views;
    }

    /**
     * Find the first view in the ancestor hierarchy that matches one of a set of specified classes.
     *
     * @param view  this is the target view.
     * @param types this argument indicates the set of check classes to match.
     */
    private static View findAncestorMatching(View view, List<Object> types) {
        if (view == null)
            return null;

        if (matchesAnyType(types, view))
            return view;

        ViewParent parent = view.getParent();

        return parent instanceof View ? findAncestorMatching((View)parent, types) : null;
    }

    /**
     * Determine all the view classes that are children of the parent.
     *
     * @param parent the parent view group to search.
     * @return a list of found types.
     */
    private static List<Class<?>> listChildClasses(ViewGroup parent) {
        Class<?> viewClass;
        View child;
        List<Class<?>> classes = new ArrayList<>(); // Initialize view class list.

        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); ++i) {
                child = parent.getChildAt(i);
                viewClass = child.getClass();

                if (!classes.contains(viewClass))
                    classes.add(viewClass);
            }
        }

        return classes;
    }

    /**
     * Find the first view within the specified array list that is visible.
     *
     * @param list the array list of views.
     * @return the first found view qualifying as visible.
     */
    static <T extends View> T firstVisible(List<T> list) {
        T view;

        // Search for first visible view in list.
        if (list != null && !list.isEmpty()) {
            for (T entry : list) {
                view = entry;
                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0)
                    return view;
            }
        }

        return null;
    }

    /**
     * Generates a descriptor string for a target object.
     *
     * @param view this parameter indicates the target view being described.
     * @return a string describing the view location.
     */
    static String describeTarget(View view) {
        return describePosition(view, true, interactiveTypes);
    }

    /**
     * Get all descendants of the specified class name.
     *
     * @param parent the parent view group.
     * @param type   the child class type.
     * @return a list of descendants meeting the specified criteria.
     */
    static <T extends View> List<T> findAllOfType(View parent, Class<?> type) {
        List<T> descendants = new ArrayList<>();
        List<Object> types = new ArrayList<>(1);
        types.add(type);

        collectMatchingInto(parent, types, descendants);

        return descendants;
    }

    /**
     * Renders the drawable into a Bitmap.
     *
     * @param drawable is the drawable to render.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable)drawable).getBitmap();

        int width = drawable.getIntrinsicWidth(), height = drawable.getIntrinsicHeight();

        if (width < 1 || height < 1) {
            Logger.print(2, decode(""));
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Collect views that match the specified classes.
     *
     * @param parent this is the parent view group.
     * @param types  this argument indicates the classes to match.
     * @see {@link #findAllOfType(View, Class)}.
     */
    private static <T> void collectMatchingInto(View parent, List<Object> types, List<T> views) {
        if (parent == null)
            return;

        if (!views.contains(parent) && matchesAnyType(types, parent))
            views.add((T)parent);

        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            for (int i = 0; i < group.getChildCount(); ++i) {
                collectMatchingInto(group.getChildAt(i), types, views);
            }
        }
    }

    /**
     * Determine whether a list view control is capable of scrolling.  When the data adapter
     * indicates that all of the content is scrolled into view the control is not capable of
     * scrolling.
     *
     * @param view this parameter indicates the target view being described.
     * @return boolean indicating whether the view is capable of scrolling
     * @see {@link #isScrolledToBottom(AbsListView)}
     * @see {@link #isScrolledToTop(AbsListView)}
     */
    static boolean canScroll(AbsListView view) {
        boolean scrolledToTop = isScrolledToTop(view);
        boolean scrolledToBottom = isScrolledToBottom(view);
        return !scrolledToTop || !scrolledToBottom;
    }

    /**
     * Method to return an array list of active views ordered by window type, with the
     * focused ones at the end of list.
     *
     * @param views an array of View references.
     * @return an ordered array of View references.
     */
    @SuppressWarnings("unchecked")
    static List<WeakReference<View>> orderViewsByWindow(Object[] views) {
        if (views == null || views.length == 0) {
            // No views from which to form our ordered array.  Bail out.
            return null;
        }

        // Initialize ordered views list and seed it with visible views.
        unfocusedViews.clear();
        focusedViews.clear();
        // Group views into window type-associated maps.
        HashMap<Integer, List<View>> windowTypeMap = groupViewsByWindowType(views);
        // Get array of window type keys and sort ordered by type.
        Integer[] windowTypes = windowTypeMap.keySet().toArray(new Integer[0]);
        Arrays.sort(windowTypes);
        // Populate array list starting with the lowest number window type.
        for (Integer windowType : windowTypes) {
            for (View onscreenView : windowTypeMap.get(windowType)) {
                if (onscreenView.hasWindowFocus() || windowType.equals(defaultWindowType)) {
                    // Leave for placement at end of ordered views list.
                    focusedViews.add(new WeakReference<>(onscreenView));
                } else {
                    unfocusedViews.add(new WeakReference<>(onscreenView));
                }
            }
        }

        // Append focused views to the end of the unfocused views.
        unfocusedViews.addAll(focusedViews);

        return orderedViews;
    }

    /**
     * Check whether the view is the one found at any of its corners.
     *
     * @param view is the View object to check.
     * @return true if the view itself, or a translucent view, is found at one of its corners.
     */
    static boolean isCoveredAtCorners(View view) {
        Rect bounds = getGlobalRect(view);

        if (view.getWidth() < 2 || view.getHeight() < 2)
            return false;

        return isObscuredAt(view, bounds.left + 1, bounds.top + 1)
                || isObscuredAt(view, bounds.right - 1, bounds.top + 1)
                || isObscuredAt(view, bounds.left + 1, bounds.bottom - 1)
                || isObscuredAt(view, bounds.right - 1, bounds.bottom - 1);
    }

    /**
     * Find the first descendant visible view that is animating.
     *
     * @param views a list of views to search.
     * @return the matching view.  A value of null indicates no match found.
     */
    static View findFirstAnimating(List<View> views) {
        return findFirstMatching(views, animatingPredicate);
    }

    /**
     * Whether the view appears to be the visually activated instance of its parent container.
     *
     * @param view {@link android.view.View} view to check
     * @return <code>true</code> if view is instance has the activated state set/unset according to
     * the parent container's current state, <code>false</code> otherwise
     */
    private static boolean isActivated(View view) {
        if (view == null || !isCategory(ViewTypes.ACTIVATABLE, view))
            return false;

        try {
            boolean isParentActivated;
            boolean isViewActivated;
            Object object = ReflectionHelper.getFieldValueByName(view, decode(""));

            isParentActivated = Boolean.TRUE.equals(
                    ReflectionHelper.invokeMethod(object, unscramble(""), 0));
            isViewActivated = Boolean.TRUE.equals(
                    ReflectionHelper.getFieldValueByName(view, decode("")));

            return !isParentActivated || isViewActivated;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Return a new bitmap representing a view's visual representation.
     *
     * @param view the view to capture.
     * @return a bitmap representing the view.
     */
    static Bitmap captureBitmap(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                bitmap = ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
            } catch (final Throwable throwable) {
                ErrorReporter.logError(throwable, unscramble(""));
                bitmap = null;
            }
        }

        return bitmap;
    }

    /**
     * Determine whether the view matches any of the specified classes in the array.
     *
     * @param viewClasses an array of View classes.
     * @param view        the view to test.
     * @return boolean indicating whether the view matches any of the classes.
     * @see {@link #matchesAnyClassName(List, View)}
     */
    private static boolean matchesAnyType(List<Object> viewClasses, View view) {
        int count = viewClasses.size();
        for (int i = 0; i < count; ++i) {
            Object viewClassObj = viewClasses.get(i);
            if (viewClassObj instanceof Class) {
                Class<?> viewClass = (Class<?>)viewClassObj;
                if (viewClass.isInstance(view)) {
                    return true;
                }
            } else if (viewClassObj instanceof String) {
                String viewClassName = viewClassObj.toString();
                if (viewClassName.equalsIgnoreCase(view.getClass().getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Log the view heirarchy.
     *
     * @param parent                 the root view in the heirarchy.
     * @param toClientAnalyticsStore flag indicating to send the tree to the analytics store.
     * @param toConsole              flag indicating to output the tree to the debug log.
     */
    static void logViewTree(View parent, boolean toClientAnalyticsStore, boolean toConsole) {
        String result = buildTreeDump(parent, blankTag, toConsole);

        if (toClientAnalyticsStore) {
            AnalyticsState.INSTANCE.currentStore().record(result);
        }
    }

    /**
     * Determine whether a view can be interacted with.
     *
     * @param view the view being inspected.
     * @return boolean indicating whether the view is interactive.
     * @see {@link #interactiveTypes}
     */
    static boolean isInteractive(View view) {
        return matchesAnyType(interactiveTypes, view);
    }

    /**
     * Determine whether the view matches any of the specified class names.
     *
     * @param classNames the list of class names to check.
     * @param view       the view to test.
     * @return boolean indicating whether the view matches any of the class names.
     * @see {@link #matchesAnyType(List, View)}
     */
    private static boolean matchesAnyClassName(List<String> classNames, View view) {
        for (String className : classNames) {
            if (className.equalsIgnoreCase(view.getClass().getName()))
                return true;
        }

        return false;
    }

    /**
     * Determine runtime selected state of a view instance field on platform
     * versions before API 28.
     * <p>
     * Use of this method requires reflection.
     * </p>
     *
     * @param view the view to check.
     * @return boolean indicating whether the view is selected.
     */
    private static boolean isSelectedLegacy(View view) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion <= Build.VERSION_CODES.P && view != null && sdkVersion < Build.VERSION_CODES.P) {
            try {
                Object fieldValue = ReflectionHelper.getFieldValueFromClass(
                        view, View.class, decode(""));
                if (null != fieldValue) {
                    return Boolean.TRUE.equals(
                            ReflectionHelper.getFieldValueByName(
                                    fieldValue, unscramble("")));
                }
            } catch (Exception exception) {
                ErrorReporter.logError(exception, decode(""));
            }
        }

        return false;
    }

    /**
     * Determine the position of the target view amongs its sibling
     * descendants.
     *
     * @param view      the view whose position is being checked.
     * @param parent    the parent view to walk.
     * @param viewTypes the list of {@link android.view.View} classes to use for establishing the position.
     * @return am integer representing the one-based position, or -1 when the search failed.
     */
    private static int indexAmongSiblings(View view, View parent, List<Object> viewTypes) {
        // Get descendents of parent view hierarchy.
        List<View> matches = collectMatching(parent, viewTypes);
        // Sort matching views by position.
        Collections.sort(matches, (left, right) -> compareByPosition(left, right));
        // Find the target view amongst its siblings.
        for (int indx = 0; indx < matches.size(); ++indx) {
            View match = matches.get(indx);
            // When sibling has found target return its position.
            if (view == match || isDescendantOf(view, match))
                return indx + 1;
        }

        return -1;
    }

    /**
     * Get a count of descendents meeting the criteria specified.
     *
     * @param parent the parent view group.
     * @param type   the child class type.
     * @return a count of descendants meeting the specified criteria.
     */
    static int countVisibleOfType(View parent, Class<?> type) {
        int count = 0;

        List<View> views = findAllOfType(parent, type);
        if (views != null && !views.isEmpty()) {
            for (View view : views) {
                if (view.isShown())
                    ++count;
            }
        }

        return count;
    }

    /**
     * Checks which view is found at a point within the root of the given view.
     *
     * @param view the view to check
     * @param x    x coordinate
     * @param y    y coordinate
     * @return true if the view found at the x,y coordinate is the view passed,
     * or is translucent
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isObscuredAt(View view, int x, int y) {
        View parent = view.getRootView();

        View testing = findViewAt(parent, x, y);
        if (testing != null && testing.getAlpha() < 1.0f)
            return true; // If a translucent view was returned assume a clear view is underneath...
        return testing == view;
    }

    /**
     * Rotates a rect contained within screen bounds to be bounded by rotated
     * screen bounds.
     *
     * @param source Rect inside screen bounds.
     * @return a rotated Rect.
     */
    static Rect rotateRect(Rect source) {
        if (source == null)
            return null;

        if (source.width() < 1 || source.height() < 1)
            return null;

        Rect destination;
        Dimension bounds = Clock.getInstance().getScreenSize(true);
        DisplayInfo rotation = Clock.getInstance().getRotation();

        if (rotation == DisplayInfo.ROTATION_0) { // identity
            destination = source;
        } else if (rotation == DisplayInfo.ROTATION_180) { // 180 flip
            destination = new Rect(
                    bounds.getWidth() - source.right,
                    bounds.getHeight() - source.bottom,
                    bounds.getWidth() - source.left,
                    bounds.getHeight() - source.top
            );
        } else if (rotation == DisplayInfo.ROTATION_90) { // 90 counter-clockwise
            destination = new Rect(
                    bounds.getWidth() - source.bottom, source.left,
                    bounds.getWidth() - source.top, source.right
            );
        } else if (rotation == DisplayInfo.ROTATION_270) { // 90 clockwise
            destination = new Rect(
                    source.top, bounds.getHeight() - source.right,
                    source.bottom, bounds.getHeight() - source.left
            );
        } else { // unknown
            destination = source;
        }

        return destination;
    }

    /**
     * Determine whether the view is of the type specified.
     *
     * @param viewTypeCategory the view category indicating the member view types.
     * @param view             the view under consideration.
     * @return boolean indicating whether the view is among the types listed.
     * @see {@link #isInputView(View)}
     */
    static boolean isCategory(ViewTypes viewTypeCategory, View view) {
        return matchesAnyType(typesByCategory.get(viewTypeCategory), view)
                || viewTypeCategory.matches(view);
    }

    /**
     * Get the text contained by a returned modal dialog.
     *
     * @param view this parameter indicates the returned dialog modal.
     * @return the text of the dialog message control, or null if unable to find value.
     */
    static String getDialogMessage(View view) {
        String result = null;

        if (view instanceof LinearLayout) {
            TextView textView = view.findViewById(android.R.id.message);

            if (textView != null && !StringUtils.isNullOrBlank(textView.getText())) {
                result = textView.getText().toString();
            }
        }

        return result;
    }

    /**
     * Find the first view that has been activated.
     *
     * @param views a list of views to search.
     * @return the matching view.  A value of null indicates no match found.
     */
    static View findFirstActivated(List<View> views) {
        return findFirstMatching(views, activatedPredicate);
    }

    /**
     * Find the first shown view accepted by the predicate in a search tree.
     *
     * @param view the root of the subtree to search.
     * @return the matching view.  A value of null indicates no match found.
     */
    private static View findFirstMatch(View view, ViewFilter predicate) {
        if (view == null)
            return null;

        if (!view.isShown())
            return null;

        if (predicate.accepts(view))
            return view;

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup)view;
            for (int i = 0; i < parent.getChildCount(); ++i) {
                view = findFirstMatch(parent.getChildAt(i), predicate);
                if (view != null)
                    return view;
            }
        }

        return null;
    }

    /**
     * Find the first descendant containing text having visual representation
     * layout within the root view.
     *
     * @param root is the top search view.
     * @return the text of the descendant view, or null if none found.
     */
    static String getFirstVisibleText(View root) {
        List<TextView> descendants = findAllOfType(root, TextView.class);

        if (!descendants.isEmpty()) {
            for (TextView view : descendants) {
                if (StringUtils.isNullOrBlank(view.getText()))
                    continue;

                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                    return view.getText().toString();
                }
            }
        }

        return null;
    }

    /**
     * Get views that belong to one of the classes specified.
     *
     * @param parent the parent view group.
     * @param types  the valid class types.
     */
    private static <T> void collectByClassNameInto(View parent, List<String> types, List<T> views) {
        if (parent == null)
            return;

        if (!views.contains(parent) && matchesAnyClassName(types, parent))
            views.add((T)parent);

        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            for (int i = 0; i < group.getChildCount(); ++i) {
                collectByClassNameInto(group.getChildAt(i), types, views);
            }
        }
    }

    /**
     * Get the display frame available for the specified window in global coordinates.
     *
     * @param windowTracker the target window tracker
     * @return a Rect containing the size and offset
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static Rect getVisibleFrame(WindowTouchTracker windowTracker) throws Exception {
        Window window = windowTracker.getWindow();
        View view = windowTracker.getAnchorView();

        boolean isLayoutNoLimits =
                window != null &&
                        window.getAttributes() != null &&
                        (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;

        if (!WindowTracker.getInstance().waitForMultiWindow()) {
            boolean isHideNavigation = (view != null)
                    && ((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

            // If we do not need to make adjustments then immediately return the display rect.
            if (!isLayoutNoLimits && !isHideNavigation)
                return computeRotatedRect(Clock.getInstance().getWindowSizes());

            Dimension fullSize = Clock.getInstance().getFullScreenSize();
            return new Rect(0, 0, fullSize.getWidth(), fullSize.getHeight());
        }

        // Return relative to global coordinate rect (0,0) is top-left
        Rect result;

        if (isLayoutNoLimits) {
            result = getGlobalRect(view);
        } else {
            view.getWindowVisibleDisplayFrame(tempRect);
            result = tempRect;
        }
        result = rotateRect(result);

        return result;
    }

    /**
     * Find the first descendant having a selected state set in a search tree.
     *
     * @param views the list of views to search.
     * @return the first view having a selected state set, or null when not found.
     */
    static View findFirstSelected(List<View> views) {
        return findFirstMatching(views, selectedPredicate);
    }

    /**
     * Register optional runtime supported view types when they're
     * available.
     */
    private static void registerOptionalScrollTypes() {
        try {
            scrollableTypes.add(NestedScrollingChild.class);
        } catch (NoClassDefFoundError cnfe) {
            // This may happen if the library has not been linked into the project.
        }

        try {
            scrollableTypes.add(ScrollingView.class);
        } catch (NoClassDefFoundError cnfe) {
            // This may happen if the library has not been linked into the project.
        }
    }

    /**
     * Determine whether the WebView root instance is mostly visible as specified by the
     * sampling rate.
     *
     * @param webview the target window root view.
     * @return tru whenthe webview is mostly visible in the target
     * view.
     */
    static boolean isWebViewMostlyVisible(WebView webview) {
        if (webview != null && webview.isShown()) {
            int windowArea, webArea;

            webview.getRootView().getWindowVisibleDisplayFrame(tempRect);
            windowArea = tempRect.width() * tempRect.height();
            webArea = webview.getWidth() * webview.getHeight();

            return webArea >= windowArea * Config.getInstance().getSampleRate();
        }

        return false;
    }

    /**
     * Initialize category member type collections, resolving the types from their
     * corresponding class names as needed.
     */
    private static void initCategoryTypes() {
        // Class names belonging to each category.
        HashMap<ViewTypes, String[]> typesReflections = new HashMap<>();
        typesReflections.put(ViewTypes.TAPPABLE, new String[]{
                unscramble(""),
                decode(""),
                unscramble(""),
                decode("")
        });
        typesReflections.put(ViewTypes.TOGGLEABLE, new String[]{
                unscramble(""),
                decode(""),
                unscramble(""),
                decode("")
        });
        typesReflections.put(ViewTypes.PRESSABLE, new String[]{
                unscramble(""),
        });
        typesReflections.put(ViewTypes.CLICKABLE_CONTAINER, new String[]{
                decode(""),
        });
        typesReflections.put(ViewTypes.INTERACTIVE_INPUT, new String[]{
                unscramble(""),
                decode(""),
                unscramble(""),
                decode("")
        });
        typesReflections.put(ViewTypes.INPUT, new String[]{
                unscramble(""),
                decode(""),
                unscramble(""),
                decode(""),
                unscramble(""),
                decode(""),
                unscramble("")
        });
        typesReflections.put(ViewTypes.CONTAINER, new String[]{
                decode(""),
                unscramble(""),
                decode(""),
                unscramble("")
        });
        typesReflections.put(ViewTypes.SELECTABLE, new String[]{
                decode(""),
                unscramble(""),
                decode("")
        });
        typesReflections.put(ViewTypes.CHECKABLE, new String[]{
                unscramble(""),
                decode("")
        });
        typesReflections.put(ViewTypes.ANIMATABLE, new String[]{
                unscramble("")
        });
        typesReflections.put(ViewTypes.ACTIVATABLE, new String[]{
                decode(""),
                unscramble("")
        });

        // Load reflected classes into hash map for use at runtime.
        Class<?> loadedClass;
        for (ViewTypes viewType : typesReflections.keySet()) {
            if (!typesByCategory.containsKey(viewType)) {
                // Maintain a list for the class members.
                List<Object> types = new ArrayList<>();
                // Load the member classes, skipping those that are not available.
                for (String resolveTypeName : typesReflections.get(viewType)) {
                    loadedClass = loadClassOrNull(resolveTypeName);
                    if (loadedClass != null && loadedClass != MissingClass.class)
                        types.add(loadedClass);
                }
                typesByCategory.put(viewType, types);
            }
        }
    }

    /**
     * Return the menu item associated with the supplied view.
     *
     * @param view the view whose menu item is required.
     * @return the associated menu item, or null when it cannot be obtained.
     */
    static MenuItem getMenuItem(View view) throws Exception {
        if (view == null)
            return null;

        try {
            return (MenuItem) ViewFieldAccess.invokeViewMethod(view);
        } catch (final Throwable throwable) {
            return null;
        }
    }

    /**
     * Compare viewA to viewB for their position within
     * their respective viewport screen configuration.
     *
     * @param viewA the first view to compare.
     * @param viewB the second view to compare.
     * @return 0 when both views share the same top-left corner, otherwise 1 when viewA
     * lies further right (or, in the same column, further down) than viewB, and -1 otherwise.
     */
    private static int compareByPosition(View viewA, View viewB) {
        /* Get the display rectangles associated with each view. */
        Rect rectA = getGlobalRect(viewA);
        Rect rectB = getGlobalRect(viewB);
        /* Evaluate the relative position of the rectangle for each view. */
        if (rectA.left == rectB.left && rectA.top == rectB.top) {
            return 0;
        } else if (rectA.left == rectB.left) {
            return rectA.top > rectB.top ? 1 : -1;
        } else {
            return rectA.left > rectB.left ? 1 : -1;
        }
    }

    /**
     * Determine the index position of the view.
     *
     * @param parent the parent view group.
     * @param view   the child view.
     * @return the child index, or -1 when not found.
     */
    static int indexOfChild(ViewGroup parent, View view) {
        int result = -1;

        if (parent != null && view != null) {
            for (int childIndx = 0; childIndx < parent.getChildCount(); childIndx++) {
                if (parent.getChildAt(childIndx) == view) {
                    result = childIndx;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Determine whether the view contains any descendants of the given type.
     *
     * @param parent the parent view to search.
     * @param type   the target type to return on a match.
     * @return boolean indicating whether the view contains a view of specified type.
     */
    static boolean containsDescendantOfType(View parent, Class<?> type) {
        if (parent == null) {
            return false;
        }

        if (type.isInstance(parent)) {
            return true;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup container = (ViewGroup)parent;
            for (int i = 0; i < container.getChildCount(); ++i) {
                if (containsDescendantOfType(container.getChildAt(i), type)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Get the visible rectangle of the view placed at the view's location in its window.
     *
     * @param view the view to measure.
     * @return the rectangle in window coordinates.
     */
    static Rect getWindowBounds(View view) {
        Rect result = new Rect();

        /* Validate the incoming input. */
        if (view == null) {
            return result;
        }

        // Get visible rectangle in global coordinates.
        view.getGlobalVisibleRect(result);
        /* Move the rectangle to the window location of the view. */
        view.getLocationInWindow(windowLocation);
        result.set(
                windowLocation[0],
                windowLocation[1],
                windowLocation[0] + result.width(),
                windowLocation[1] + result.height()
        );

        return result;
    }

    /**
     * Determine whether the callback is associated with a
     * modal dialog.
     *
     * @param callback the target callback to check.
     * @return true when the callback is associated with a modal.
     */
    static boolean isDialogCallback(Window.Callback callback) {
        String className = callback != null ? callback.getClass().getName() : null;

        // If the window callback is the alert dialog to which
        // this handler is attached
        return (callback instanceof AlertDialog)
                // Or one of the other known dialog classes
                || decode("").equalsIgnoreCase(className)
                || unscramble("").equalsIgnoreCase(className);
    }

    /**
     * Determine whether the last visible position of the view Listview is scrolled to
     * the bottom.
     *
     * @param view the Listview to check.
     * @return boolean indicating the entries are scrolled to the bottom.
     */
    private static boolean isScrolledToBottom(AbsListView view) {
        return (view == null) ||
                view.getCount() == 0 ||
                (view.getLastVisiblePosition() == view.getCount() - 1 && view.getChildAt(view.getChildCount() - 1).getBottom()
                        <= view.getHeight() - view.getListPaddingBottom());
    }

    /**
     * Determine whether the containing view contains the specified child view.
     *
     * @param container the container to search.
     * @param view      the contained view.
     * @return true when the container has the view as a descendant.
     */
    static boolean containsView(View container, View view) {
        if (container == null) {
            return false;
        }

        if (container.equals(view)) {
            return true;
        }

        if (container instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup)container;
            for (int i = 0; i < parent.getChildCount(); ++i) {
                if (containsView(parent.getChildAt(i), view)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Group views held in the {@code views} list to which a
     * window tracker is associated, into a window type map.
     *
     * @param views the list of View reference type to process.
     * @return a map containing window type keys with associated
     * array list of views.
     */
    @SuppressWarnings("unchecked")
    private static HashMap<Integer, List<View>> groupViewsByWindowType(Object[] views) {
        HashMap<Integer, List<View>> windowTypeMap = new HashMap<>();
        // Iterate through all of the views active views and
        // group them into a hash map according to their host
        // window type.
        for (Object obj : views) {
            View foundView = (View)obj;
            // Check whether fond view qualifies as being on-screen
            // and handle window type sequencing.
            if (foundView.isShown()) {
                // Get the window tracker for the view under consideration.
                WindowTouchTracker tracker = WindowTracker.getInstance().findWindowByView(foundView);
                // Give window type the default value then update
                // with the actual value when a window is associated
                // with the view.
                int windowType = defaultWindowType;
                if (tracker != null && tracker.getWindow() != null) {
                    // Get the window type from its attributes.
                    windowType = tracker.getWindow().getAttributes().type;
                }
                // Add the view to its window type list.  Check whether
                // we need to add the window type to our map.
                if (!windowTypeMap.containsKey(windowType)) {
                    windowTypeMap.put(windowType, new ArrayList<>());
                }
                windowTypeMap.get(windowType).add(foundView);
            }
        }

        return windowTypeMap;
    }

    /**
     * Wrap the given types in a list without duplicates.
     *
     * @param elementTypes the element types.
     * @return a generic list of type arguments.
     */
    static List<Object> typesOf(Class<?>... elementTypes) {
        List<Object> elementList = new ArrayList<>(elementTypes.length);
        for (Class<?> elementType : elementTypes) {
            if (!elementList.contains(elementType))
                elementList.add(elementType);
        }

        return elementList;
    }

    /**
     * Determine whether the view and its collection have checked status.
     *
     * @param view the target view to check.
     * @return true when the specified view has checked status.
     */
    private static boolean isCheckedView(View view) {
        if (view != null && isCategory(ViewTypes.CHECKABLE, view)) {
            try {
                int checkedValue = (int)ReflectionHelper.invokeMethod(
                        view, decode(""), 0
                );
                if (checkedValue != 0) {
                    return true;
                }
            } catch (Exception exception) {
                // Treated as not checked.
            }
        }

        return false;
    }

    /**
     * Find the clickable ancestor of the target view.
     *
     * @param view this parameter indicates the target view being described.
     * @return the first ancestor of a clickable type, or null when none found.
     */
    static View findClickableAncestor(View view) {
        if (view == null) {
            return null;
        }

        // Search ancestor hierarchy array for clickable ancestor view.
        return findAncestorMatching(view, clickableTypes);
    }

    /**
     * Find the first descendant visible image control within
     * its parent layout.
     *
     * @param parent the root view.
     * @return the first image view matching criteria, or null if
     * no view found.
     */
    static ImageView findFirstImage(View parent) throws Exception {
        // Get all image views within the parent layout.
        List<ImageView> imageViews = findAllOfType(parent, ImageView.class);

        if (!imageViews.isEmpty()) {
            for (ImageView imageView : imageViews) {
                if (imageView.isShown() && imageView.getWidth() > 0 && imageView.getHeight() > 0)
                    return imageView;
            }
        }

        return null;
    }

    /**
     * Whether the view appears to have an active ripple drawable.
     *
     * @param view {@link View} view to check
     * @return <code>true</code> if has a ripple, <code>false</code> otherwise
     */
    private static boolean isRippleActive(View view) {
        if (view == null)
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }
        Drawable background = view.getBackground();
        // Only a ripple drawable background is inspected.
        if (!(background instanceof RippleDrawable))
            return false;
        try {
            RippleDrawable drawable = (RippleDrawable)background;

            boolean entered = ReflectionHelper.getFieldValueByName(
                    drawable, unscramble("")) != null ||
                    Boolean.TRUE.equals(ReflectionHelper.getFieldValueByName(
                            drawable, decode("")));

            if (!entered) {
                Integer entryCount = (Integer)ReflectionHelper
                        .getFieldValueByName(
                                drawable, unscramble(""));
                if (entryCount == null) {
                    decode("");
                    Logger.log(2, unscramble(""));

                    throw new IllegalStateException(decode(""));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (entryCount > 0) {
                        final Object[] entries;

                        entries = (Object[])ReflectionHelper
                                .getFieldValueByName(
                                        drawable, unscramble(""));

                        if (entries == null) {
                            decode("");
                            Logger.log(2, unscramble(""));
                            throw new IllegalStateException(decode(""));
                        }

                        for (int i = 0; i < entryCount; ++i) {
                            if (!(Boolean)ReflectionHelper.invokeMethodWithTypes(
                                    entries[i], unscramble(""), null
                            )) {
                                entered = true;
                                break;
                            }
                        }
                    }
                } else {
                    entered = entryCount > 0;
                }
            }
            return entered;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Converts points rotated to physical (unrotated) geometry. Rotated width and height in
     * supplied dimensions are expected to be those of the current rotation.
     *
     * @param dimensions width and height of rotated screen.
     * @return Rect rotated to physicla dimensions.
     */
    private static Rect computeRotatedRect(Dimension[] dimensions) {
        final Rect rect;
        final Dimension dimension = dimensions[0];
        final Dimension physicalDimension = dimensions[1];

        switch (Clock.getInstance().getRotation()) {
            case ROTATION_0:
                rect = new Rect(0, 0, dimension.getWidth(), dimension.getHeight());
                break;
            case ROTATION_180:
                rect = new Rect(
                        physicalDimension.getWidth() - dimension.getWidth(),
                        physicalDimension.getHeight() - dimension.getHeight(),
                        physicalDimension.getWidth(),
                        physicalDimension.getHeight()
                );
                break;
            case ROTATION_90:
                if (Clock.usesAlternateOrientation()) {
                    rect = new Rect(
                            physicalDimension.getWidth() - dimension.getWidth(),
                            physicalDimension.getHeight() - dimension.getHeight(),
                            physicalDimension.getWidth(),
                            physicalDimension.getHeight());
                } else {
                    rect = new Rect(0, 0, dimension.getWidth(), dimension.getHeight());
                }
                break;
            case ROTATION_270:
                if (Clock.usesAlternateOrientation()) {
                    rect = new Rect(0, 0, dimension.getWidth(), dimension.getHeight());
                } else {
                    rect = new Rect(
                            0,
                            physicalDimension.getHeight() - dimension.getHeight(),
                            physicalDimension.getWidth(),
                            physicalDimension.getHeight()
                    );
                }
                break;
            default:
                rect = new Rect(0, 0, dimension.getWidth(), dimension.getHeight());
        }

        return rect;
    }

    /**
     * Recursively create a text representing the current view (including text for sub view fields)
     *
     * @param view      The view for which the string is built
     * @param prefix    The prefix to prepend to the output string
     * @param toConsole Flag indicating whether each line is written to the debug log.
     */
    private static String buildTreeDump(View view, String prefix, boolean toConsole) {
        if (view == null)
            return blankTag;

        StringBuilder result = new StringBuilder(prefix + describeView(view));

        if (toConsole)
            Log.d(blankTag, result.toString());

        result.append(unscramble(""));

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for (int i = 0; i < group.getChildCount(); i++) {
                result.append(buildTreeDump(group.getChildAt(i), prefix + decode(""), toConsole));
            }
        }

        return result.toString();
    }

    /**
     * Find the first descendent view for which predicate matches.
     *
     * @param views     a list of views to search.
     * @param predicate provides the mechanism for specifying a target criteria.
     * @return the matching view.  A value of null indicates no match found.
     */
    private static View findFirstMatching(List<View> views, ViewFilter predicate) {
        //noinspection ForLoopReplaceableByForEach
        for (int size = views.size(), i = 0; i < size; ++i) {
            View view = findFirstMatch(views.get(i), predicate);
            if (view != null)
                return view;
        }

        return null;
    }

    /**
     * Determine the position within an adapter view given a
     * Y coordinate.
     * <p>
     * Before API 28 this method relies on reflection.
     * </p>
     *
     * @param view the AdapterView reference to the target adapter.
     * @param localY the y location of the inquiry.
     * @return the index of adapter view at the target location.
     */
    @TargetApi(Build.VERSION_CODES.P)
    static int getPositionAtY(AbsListView view, int localY) {
        try {
            /* Offset Y to be relative to the view's window location. */
            Rect globalRect = getWindowBounds(view);
            int windowY = localY - globalRect.top;
            /* Use the reflective lookup before P. */
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return ViewFieldAccess.invokeIntMethod(view, windowY);
            }
            /* Get the number of visible children by reference. */
            int childCount = view.getChildCount();
            if (childCount > 0) {
                int columnCount = 1;
                if (view instanceof GridView) {
                    GridView gridView = (GridView)view;
                    columnCount = gridView.getNumColumns();
                }
                /* Compute viewpoint division based on the order of container child population. */
                if (view.isStackFromBottom()) {
                    /* Stack from bottom means filled from the bottom of the parent view toward the top. */
                    for (int i = childCount - 1; i >= 0; i -= columnCount) {
                        View child = view.getChildAt(i);
                        if (windowY >= child.getTop()) {
                            return view.getFirstVisiblePosition() + i;
                        }
                    }
                } else {
                    /* Stack from top means filled from the top of the parent view toward the bottom. */
                    for (int i = 0; i < childCount; i += columnCount) {
                        View child = view.getChildAt(i);
                        if (windowY <= child.getBottom()) {
                            return view.getFirstVisiblePosition() + i;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            ErrorReporter.logErrorFormat(exception, unscramble(""), view.getClass().getName());
        }

        return AdapterView.INVALID_POSITION;
    }

    /**
     * Find the point contained by a rectangle.
     *
     * @param rect the rectangle containing the dimension to check.
     * @param x    the x coordinate of an origin
     * @param y    the y coordinate of an origin
     * @return true when the rectangle contains the origin coordinates
     */
    private static boolean containsPoint(Rect rect, int x, int y) {
        return rect.left < rect.right && rect.top < rect.bottom  // check for empty first
                && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    /**
     * Determine whether no other view of the given type in the hierarchy shares the
     * id of the view.
     *
     * @param view   the target view to check.
     * @param type   the view class type.
     * @return true when the view id is unique among views of the type.
     */
    static boolean isUniqueOfType(View view, Class<?> type) {
        return hasUniqueIdIn(view, typesOf(type));
    }

    /**
     * Determine the view position value in order to describe its relative position
     * within its parental hierarchy.
     *
     * @param view         the view for which the position value is desired.
     * @param useAncestors boolean indicating whether to use ancestors
     *                     in determining the position value.
     * @param viewTypes    the array of view classes to use for establishing the position.
     * @return the string containing the one or more position values.
     */
    static String describePosition(View view, boolean useAncestors, List<Object> viewTypes) {
        String result;
        if (!useAncestors) {
            result = String.valueOf(indexAmongSiblings(view, view.getRootView(), viewTypes));
        } else {
            // Get ancestor types.
            List<Object> ancestorTypes = new ArrayList<>(2);
            // Get list containing the ancestor types.
            ancestorTypes.addAll(typesByCategory.get(ViewTypes.CONTAINER));
            ancestorTypes.addAll(typesByCategory.get(ViewTypes.CLICKABLE_CONTAINER));
            ancestorTypes.addAll(scrollableTypes);
            // Add the target view types to the ancestors list.
            List<Object> allViewTypes = new ArrayList<>(viewTypes);
            // Add ancestor type to our view types list.
            allViewTypes.addAll(ancestorTypes);
            // Describe the view position winthin viewport.
            result = String.valueOf(indexAmongSiblings(view, view.getRootView(), allViewTypes));
            // Search for view container that meets the condition specified by caller.
            AbsListView absListView = (AbsListView)findAncestorOfType(view, AbsListView.class);
            if (absListView != null) {
                Logger.log(1, unscramble(""));
                // Get the parent ancestor container of the matching ancestor,
                // that contains the target view.
                View parent = findChildContaining(absListView, view);
                if (parent != null) {
                    int position = indexAmongSiblings(view, parent, viewTypes);
                    result = String.format(Locale.US, decode(""), result, position);
                }
            } else {
                for (Object ancestorTypeObj : ancestorTypes) {
                    Class<?> ancestorType = (Class<?>)ancestorTypeObj;
                    View ancestorContainer = findAncestorOfType(view, ancestorType);
                    if (ancestorContainer != null) {
                        Logger.logFormat(1, unscramble(""),
                                ancestorType.getName());
                        int position = indexAmongSiblings(view, ancestorContainer, viewTypes);
                        result = String.format(Locale.US, decode(""), result, position);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Describe the points in the rectangle
     *
     * @param rect the rectangle for which a descriptive string is desired.
     * @return a string describing the rectangle points.
     */
    private static String formatRect(Rect rect) {
        return String.format(Locale.US, unscramble(""),
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );
    }

    /**
     * Determine whether the view is the ancestor view specified or one of its
     * descendants.
     *
     * @param child the target view under consideration.
     * @param parent the ancestor view to search for.
     *
     * @return true when the parent is found among the view and its ancestors.
     * @see {@link #findAncestorMatching(View, List)}
     */
    private static boolean isDescendantOf(View child, View parent) {
        // Peel the ancestors of the view.
        boolean found = false;

        /* Get parent view of view supplied as input. */
        while (child != null) {
            if (child.equals(parent)) {
                found = true;
                break;
            }
            /* Get the parent of the moved view. */
            ViewParent currentParent = child.getParent();
            if (!(currentParent instanceof View)) {
                /* First non-view parent means this is the top parent. */
                break;
            }
            /* Make the parent collection the new child for recursion. */
            child = (View)currentParent;
        }


        return found;
    }

    /**
     * Find the outermost matching view among the view and its ancestors.
     *
     * @param current         the view at which the upward search starts.
     * @param matchingObjects the set of matching classes.
     * @param found           the previous found view that matched.
     * @return the outermost matching view, or the previous found view when none matches.
     */
    private static View findDeepestMatch(View current, List<Object> matchingObjects, View found) {
        if (current == null) {
            return found;
        }

        if (matchesAnyType(matchingObjects, current)) {
            found = current;
        }
        /* Get the peeling view parent */
        ViewParent parent = current.getParent();
        /* Get the type of the ancestor view. */
        if (!(parent instanceof View)) {
            /* Last non-view parent found. */
            return found;
        }

        return findDeepestMatch((View)parent, matchingObjects, found);
    }

    /**
     * Get an ancestor view of the specified view to which click operations are routed.
     *
     * @param view this parameter indicates the target view being described.
     * @return the first shown, enabled and clickable view among the view and its ancestors.
     */
    static View findClickableParent(View view) {
        if (view == null) {
            return null;
        }

        // Test the specified view.
        if (view.isShown() && view.isEnabled() && view.isClickable()) {
            return view;
        }

        // Continue with the parent view.
        ViewParent parentCollection = view.getParent();
        if (!(parentCollection instanceof View)) {
            return null;
        }

        return findClickableParent((View) parentCollection);
    }

    /**
     * Find the first descendant having a checked state set in a search tree.
     *
     * @param views the list of views to search.
     * @return the view matching the search criteria, or null if none found.
     */
    static View findFirstChecked(List<View> views) {
        return findFirstMatching(views, checkedPredicate);
    }

    /**
     * Gets the relative position of the view to the screen (and includes only the on-screen part).
     *
     * @param view is the View to obtain the position of.
     * @return the Rect of the view position.
     */
    static Rect getGlobalRect(View view) {
        Rect result = new Rect();

        /* Validate the incoming input. */
        if (view == null) {
            return result;
        }

        /* Get visible rectangle in global coordinates. */
        view.getGlobalVisibleRect(result);
        /* Offset by the screen location of the root view. */
        view.getRootView().getLocationOnScreen(screenLocation);
        result.offset(screenLocation[0], screenLocation[1]);

        return result;
    }

    /**
     * Converts points rotated to physical (unrotated) geometry.
     *
     * @param point is the point to convert.
     * @return a Point in physical coordinates.
     */
    static Point rotatePoint(Point point) {
        final Point converted;

        final Dimension physicalSize = Clock.getInstance().getScreenSize(true);
        final DisplayInfo mRotation = Clock.getInstance().getRotation();

        if (mRotation == DisplayInfo.ROTATION_0) { // no rotation
            converted = point;
        } else if (mRotation == DisplayInfo.ROTATION_180) { // 180 flip
            converted = new Point(
                    physicalSize.getWidth() - point.x,
                    physicalSize.getHeight() - point.y
            );
        } else if (mRotation == DisplayInfo.ROTATION_90) { // 90 counter-clockwise
            converted = new Point(physicalSize.getWidth() - point.y, point.x);
        } else if (mRotation == DisplayInfo.ROTATION_270) { //90 clockwise
            converted = new Point(point.y, physicalSize.getHeight() - point.x);
        } else {
            converted = point;
        }

        return converted;
    }

    /**
     * Find the view at the specified point in the specified root view
     *
     * @param root       the root view from which to drill down
     * @param x          the x coordinate of the point
     * @param y          the y coordinate of the point
     * @return the "deepest" view found at the specified point from the specified root view, null of
     * none found
     * @see {@link #findViewAtPoint(View, int, int, boolean)}
     */
    private static View findViewAt(View root, int x, int y) {
        if (!Config.getInstance().isServerSide()) {
            // Search first regardless of clickability, then again from the found view;
            // when that one is not clickable, search from the root below.
            View deepest = findViewAtPoint(root, x, y, false);
            View clickable = deepest != null ? findViewAtPoint(deepest, x, y, true) : null;
            if (clickable != null) {
                return clickable;
            }
        }

        return findViewAtPoint(root, x, y, true);
    }

    /**
     * Access the PopupWindow associated with the view.
     * <p>
     * When the field cannot be found, a PopupWindow kept for the view is
     * returned, created on first use.
     * </p>
     *
     * @param originalView the view we want to obtain the PopupWindow from
     * @return the PopupWindow associated with the view
     */
    static Object getPopupWindow(View originalView) throws Exception {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && originalView.getClass().getName()
                .equals("")) {
            return ViewFieldAccess.readPrivateField(originalView);
        }
        try {
            return ViewFieldAccess.readViewField(originalView);
        } catch (NoSuchFieldException fe) {
            // The field does not exist.

            // See if we already have a popup window associated with the view.
            for (WeakReference<View> viewWeakReference : popupWindows.keySet()) {
                if (viewWeakReference.get() == originalView)
                    return popupWindows.get(viewWeakReference);
            }

            // A popup does not yet exist.  Create one and keep it for the view.
            PopupWindow PopupWindow = new PopupWindow();
            popupWindows.put(new WeakReference<View>(originalView), PopupWindow);

            return PopupWindow;
        }
    }

    /**
     * Find viewpoint child within container ViewGroup containing the supplied
     * view as a descendant of the container.
     *
     * @param container the parent container ViewGroup.
     * @param View the view for which the matching container is desired.
     *
     * @return the first view qualifying as the ancestor container.
     */
    static View findChildContaining(ViewGroup container, View View) {
        View parentCollection = null, parentContainer = null;

        /* Check input validity before attempting to process. */
        if (container != null && View != null) {

            /* Check containership of the view by each child. */
            for (int childIndx = 0; childIndx < container.getChildCount(); ++childIndx) {
                parentCollection = container.getChildAt(childIndx);

                /* Check for match or containership of view by parent collection. */
                if (isDescendantOf(View, parentCollection)) {
                    parentContainer = parentCollection;
                    break;
                }
            }
        }

        return parentContainer;
    }

    /**
     * Determine whether the drawable is visible.
     *
     * @param drawable the view drawable.
     * @return true when the drawable is visible, having a non-zero boundary.
     */
    static boolean isDrawableVisible(Drawable drawable) {
        boolean isVisible = false;
        if (drawable != null && drawable.isVisible()) {
            isVisible = drawable.getBounds().width() > 0 && drawable.getBounds().height() > 0;
        }

        return isVisible;
    }

    /**
     * Find the outermost scrollable view among the view and its ancestors.
     * <p>Scrollable views include {@link AbsListView} and {@link ScrollView} type instances.
     *
     * @param current the view at which the upward search starts.
     * @return the outermost scrollable view, or null when none found.
     * @see ViewUtils#findDeepestMatch(View, List, View)
     */
    static View findDeepestScrollable(View current) {
        return findDeepestMatch(current, scrollableTypes, null);
    }

    /**
     * Find the class resolved from the name.
     *
     * @param className the class name to load into a Class instance.
     * @return the loaded class, or {@link MissingClass} when the class is not
     * available.
     */
    private static Class<?> loadClassOrNull(String className) {
        // Resolve the class.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            Logger.log(1, decode("").concat(className));
            return MissingClass.class;
        }
    }

    /**
     * Determine whether the first visible position of the view Listview is scrolled to
     * the top.
     *
     * @param view the Listview to check.
     * @return boolean indicating whether the entries are scrolled to the top.
     */
    private static boolean isScrolledToTop(AbsListView view) {
        return (view == null) ||
                view.getCount() == 0 ||
                (view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getListPaddingTop());
    }

    /**
     * Whether the view appears to have a current animation.
     *
     * @param view {@link android.view.View} view to check
     * @return <code>true</code> if animating, <code>false</code> otherwise
     */
    private static boolean isAnimating(View view) {
        if (view == null)
            return false;

        if (isCategory(ViewTypes.ANIMATABLE, view)) {
            try {
                return (Boolean)ReflectionHelper.getFieldValueByName(view, unscramble(""));
            } catch (Exception e) {
                return false;
            }
        } else {
            Animation animation = view.getAnimation();

            return animation != null && animation.hasStarted() && !animation.hasEnded();
        }
    }

    /**
     * Get list of interactive types known by the Analytics client library.
     *
     * @return a list containing the interactive view classes known by the
     * the Analytics client library. The List is read-only.
     */
    static List<Object> getInteractiveTypes() {
        return Collections.unmodifiableList(interactiveTypes);
    }

    /**
     * Find the deepest view containing the point.
     *
     * @param parent the parent view.
     * @param clicksOnly flag determining whether to return clickable views only.
     * @return the view under the contact point.
     */
    private static View findViewAtPoint(View parent, int x, int y, boolean clicksOnly) {
        View deepest = null;
        /* Walk the shown view tree checking whether the point is
         * contained in the display rectangle of each view.
         */
        if (parent != null && parent.isShown()) {
            Rect bounds = getGlobalRect(parent);
            /* Make the range check on the gesture and display point values. */
            if (containsPoint(bounds, x, y)) {
                /* Descend the view hierarchy as far as possible, last child first. */
                if (parent instanceof ViewGroup) {
                    ViewGroup parentGroup = (ViewGroup)parent;

                    int childCount = parentGroup.getChildCount();

                    for (int i = childCount - 1; i >= 0; --i) {
                        View child = parentGroup.getChildAt(i);

                        deepest = findViewAtPoint(child, x, y, clicksOnly);
                        if (deepest != null)
                            break;
                    }
                }
                /* Use the parent view as the clickable view. */
                if (deepest == null) {
                    // Give preference to clickable ancestors.
                    if (clicksOnly) {
                        if (parent.isEnabled() && parent.isClickable()) {
                            deepest = parent;
                        }
                    } else { // Just return view with no respect to whether it is clickable.
                        deepest = parent;
                    }
                }
            }
        }

        return deepest;
    }

    /**
     * Determine whether the id of the view is unique among the matching views of its hierarchy.
     *
     * @param parent is the View whose id is checked.
     * @param viewTypes the types of the views to compare against.
     * @return whether the view id is unique within the root view.
     */
    static boolean hasUniqueIdIn(View parent, List<Object> viewTypes) {
        boolean unique = true;
        // Validate the incoming input.
        if (parent == null)
            return false;
        // Get all descendent children for the parent root.
        List<View> descendents = collectMatching(parent.getRootView(), viewTypes);
        // Iterate structure while checking for unique identities.
        for (View descendent : descendents) {
            if (!parent.equals(descendent)) {
                // Check whether the id is unique.
                if (descendent != null && (parent.getId() == descendent.getId())) {
                    unique = false;
                    break;
                }
            }
        }

        return unique;
    }

    /**
     * Get the first scrollable view among the view and its ancestors.
     *
     * @param view the view for which the matching container is desired.
     * @return the first view qualifying as the ancestor container.
     */
    static View findScrollableAncestor(View view) {
        /* Check whether the moved view contains the sought type. */
        if (matchesAnyType(scrollableTypes, view)) {
            // This is the view we're looking for
            return view;
        }
        /* Get the parent of the moved view. */
        ViewParent currentParent = view.getParent();
        if (!(currentParent instanceof View)) {
            /* First non-view parent means this is the top parent. */
            return null;
        }
        /* Make the collection the current for recursion. */
        view = (View)currentParent;

        return findScrollableAncestor(view);
    }

    /**
     * Determine whether the view falls into the
     * input view type collection.
     *
     * @param target the target view being described.
     * @return boolean indicating the view is among the specified input types.
     * @see {@link #isCategory(ViewTypes, View)}
     */
    static boolean isInputView(View target) {
        return matchesAnyType(inputTypes, target);
    }

    /**
     * Find the first descendent that has animating ripple in a search tree.
     *
     * @param views the list of views to search.
     * @return the first view having an active ripple effect, or null when not found.
     */
    static View findFirstRippling(List<View> views) {
        return findFirstMatching(views, ripplePredicate);
    }

    /**
     * Find the view under the touch point of the event.
     *
     * @param downEvent the event that started the touch.
     * @param parent the parent view of the context
     * @return the target view instance.
     */
    static View findViewAtEvent(MotionEvent downEvent, View parent) {
        /* Make the referenced event fields local to the handler. */
        final int index = downEvent.getActionIndex();
        /* Get the event coordinates of the pointer. */
        final short x = (short)downEvent.getX(index);
        final short y = (short)downEvent.getY(index);
        // Get containing window rectangle
        Rect globalRect = getGlobalRect(parent);
        /* Find touched view in its context view. */
        return findViewAt(parent, (short)(x + globalRect.left), (short)(y + globalRect.top));
    }

    /**
     * Get all descendent views that fall into the
     * input view type collection.
     *
     * @param parent this is the parent view group.
     * @return list of descendent input views.
     * @see {@link #isCategory(ViewTypes, View)}
     */
    static List<View> collectInputViews(View parent) {
        return collectMatching(parent, inputTypes);
    }

    /**
     * Get a description of the view. by default, handle the case where null is passed in
     *
     * @param view the {@link android.view.View} instance.
     */
    static String describeView(View view) {
        StringBuilder result = new StringBuilder(blankTag);
        if (view == null)
            return result.toString();

        String additionalViewData = null;
        try {
            /* Add text data, when such is available for descriptive assistance. */
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                additionalViewData = String.format(
                        decode(""), textView.getText().toString());
                additionalViewData = additionalViewData.replace(
                        unscramble(""), decode(""));
                additionalViewData = additionalViewData.replace(
                        unscramble(""), decode(""));
            }
            result = new StringBuilder(String.format(Locale.US, unscramble(""),
                    view.getClass().getName(),
                    view.getId(),
                    view.hashCode(),
                    formatRect(getGlobalRect(view)),
                    view.isShown(),
                    view.isClickable(),
                    view.isEnabled(),
                    isAnimating(view),
                    additionalViewData != null ? (decode("") + additionalViewData) : blankTag)
            );
        } catch (Exception exception) {
            return null;
        }

        return result.toString();
    }

    /**
     * Get the first ancestor of the view of the specified type.
     *
     * @param view the view to check.
     * @param type the class of to look for.
     * @return the qualifying ancestor found. A value of null
     * indicates none found.
     * @see {@link #findAncestorMatching(View, List)}
     */
    static View findAncestorOfType(View view, Class<?> type) {
        List<Object> types = new ArrayList<>(1);
        types.add(type);

        return findAncestorMatching(view, types);
    }
}
