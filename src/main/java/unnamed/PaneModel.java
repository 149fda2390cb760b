package unnamed;

/** What a batch pane's delete button (ActionDispatcher4 kind 4) is built on. */
public interface PaneModel {
}
