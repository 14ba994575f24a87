package androidx.databinding;

/**
 * Every binding adapter the layouts use is static, so the component provides no instances.
 */
public interface DataBindingComponent {
}
