/*
 * Wraps a BindingAction so a layout can bind it to an event. execute runs the action, and does
 * nothing when the command was built with null.
 */
package me.goldze.mvvmhabit.binding.command;

/**
 * 布局事件绑定的命令，执行时调用构造时传入的 BindingAction
 */
public class BindingCommand<T> {

    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
