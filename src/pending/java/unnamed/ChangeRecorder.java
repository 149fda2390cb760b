/*
 * Records node-tree edits as a queue instead of applying them: each Applier method appends an op
 * code and any int operands to ops, and any object arguments to args. playChanges later replays
 * the queue in recording order onto a NodeApplier, reading both lists with two cursors, and
 * empties them once replay completes. Each recording method and its matching replay case must
 * agree on how many ints and objects they push, or every later op is read from the wrong
 * positions.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ChangeRecorder implements Applier {
    public final Object root;
    /**
     * Op codes: 0 start, 1 create, 2 shift, 3 move, 4 end, 5 update, 6 set value, 7 bind entry, 8
     * release, each followed by its int operands.
     */
    public final IntList ops = new IntList();
    /**
     * Object arguments in recording order: ops 1, 5 and 6 add one, op 7 adds two, and the rest add
     * none.
     */
    public final ObjectBuffer args = new ObjectBuffer();

    public ChangeRecorder(Object obj) {
        this.root = obj;
    }

    /**
     * applier.finish() runs once, whether replay ends normally or throws. An exception during
     * replay is wrapped together with both lists, the nodes released so far and i2 - 1, the index
     * of the last op word read, and the lists are then left uncleared.
     */
    public final void playChanges(NodeApplier applier, SpringForce springForce) {
        IntList intList = this.ops;
        int i = intList.size;
        // Collects every node released by op 8, used only in the failure report.
        ObjectBuffer released = new ObjectBuffer();
        // i2 is the position past the last op word read, i3 the next argument position
        int i2 = 0;
        int i3 = 0;
        while (true) {
            ObjectBuffer objectBuffer = this.args;
            try {
                try {
                    if (i2 < i) {
                        switch (intList.get(i2++)) {
                            case 0:
                                applier.startNode();
                                break;
                            case 1:
                                applier.createNode(objectBuffer.get(i3));
                                i3++;
                                break;
                            case 2:
                                applier.shiftNodes(intList.get(i2++), intList.get(i2++));
                                break;
                            case 3:
                                applier.moveNode(intList.get(i2++), intList.get(i2++), intList.get(i2++));
                                break;
                            case 4:
                                applier.endNode();
                                break;
                            case 5:
                                applier.updateNode(intList.get(i2++), objectBuffer.get(i3));
                                i3++;
                                break;
                            case 6:
                                // The operand and argument are both consumed so that both cursors
                                // stay aligned for the following ops.
                                int index = intList.get(i2++);
                                NodeState nodeState = (NodeState) objectBuffer.get(i3);
                                i3++;
                                applier.setNodeValue(index, nodeState);
                                break;
                            case 7:
                                int i6 = i3 + 1;
                                Object f = objectBuffer.get(i3);
                                f.getClass();
                                BuildersKt2.checkArity(2, f);
                                BiCallback callback = (BiCallback) f;
                                i3 += 2;
                                // The callback is read first and the value second, the order in
                                // which bindEntry pushed them.
                                applier.bindEntry(callback, objectBuffer.get(i6));
                                break;
                            case 8:
                                // The current node is captured before releaseNode. A
                                // BookmarkRequest is released only when springForce.tracker
                                // contains it, but every node goes into released.
                                Object current = applier.current;
                                if (current instanceof BookmarkRequest) {
                                    BookmarkRequest request = (BookmarkRequest) current;
                                    if (springForce.tracker.contains(request)) {
                                        request.release();
                                    }
                                }
                                released.add(current);
                                applier.releaseNode();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Every argument must have been consumed by now; a mismatch means
                        // recording and replay disagreed on argument counts, and it is reported
                        // through ErrorReporter.
                        if (i3 != objectBuffer.size) {
                            ErrorReporter.reportError("Applier operation size mismatch");
                        }
                        objectBuffer.clear();
                        // Setting size to 0 empties ops so the next recording starts from the
                        // first slot.
                        intList.size = 0;
                        break;
                    }
                } catch (Exception e) {
                    throw new ChangeRecorderException(objectBuffer, released, intList, i2 - 1, e);
                }
            } catch (Throwable e2) {
                applier.finish();
                throw e2;
            }
        }
        applier.finish();
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }

    @Override
    public final void updateNode(int i, Object obj) {
        IntList intList = this.ops;
        intList.add(5);
        intList.add(i);
        this.args.add(obj);
    }

    @Override
    public final void createNode(Object obj) {
        this.ops.add(1);
        this.args.add(obj);
    }

    @Override
    public final void releaseNode() {
        this.ops.add(8);
    }

    @Override
    public final void moveNode(int i, int i2, int i3) {
        this.ops.add(3);
        IntList intList = this.ops;
        intList.add(i);
        intList.add(i2);
        intList.add(i3);
    }

    @Override
    public final void shiftNodes(int i, int i2) {
        this.ops.add(2);
        IntList intList = this.ops;
        intList.add(i);
        intList.add(i2);
    }

    @Override
    public final void startNode() {
        this.ops.add(0);
    }

    @Override
    public final void setNodeValue(int i, Object obj) {
        IntList intList = this.ops;
        intList.add(6);
        intList.add(i);
        this.args.add(obj);
    }

    @Override
    public final void bindEntry(BiCallback callback, Object obj) {
        this.ops.add(7);
        ObjectBuffer objectBuffer = this.args;
        objectBuffer.add(callback);
        objectBuffer.add(obj);
    }
}
