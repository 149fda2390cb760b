package unnamed;

/** A batch pane's selection, as its delete button counts it: 确认删除 (n). */
public interface PaneState extends PaneModel {
    int selectedCount();
}
