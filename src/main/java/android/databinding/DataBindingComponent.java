package android.databinding;

/**
 * The binding component type the 1.3.1 data binding runtime refers to; in 1.x builds it is
 * generated into the app. No binding adapter here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
