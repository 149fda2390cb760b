/*
 * Coroutine body that loads a list for a book id from BookRepository. The byte type picks the
 * branch: type 1 calls fetchSecondaryList, and every other type calls fetchList. invoke makes a
 * fresh copy through create and runs invokeSuspend on it. invokeSuspend returns the fetched list,
 * or the list from o91.i when the fetch throws.
 */
package unnamed;

import java.util.List;

public final class ChapterListLoader extends hs5 implements eq1 {
    /**
     * Selects the fetch branch; create keeps the values 0 to 5 and maps any other value to 6.
     */
    public final byte type;
    public final BookRepository repository;
    public final String bookId;

    public ChapterListLoader(byte type, BookRepository bookRepository,
                             cl0 continuation, String bookId) {
        super(2, continuation);
        this.type = type;
        this.repository = bookRepository;
        this.bookId = bookId;
    }

    @Override
    public final cl0 create(Object obj, cl0 continuation) {
        String str = this.bookId;
        BookRepository bookRepository = this.repository;
        byte type = this.type;
        switch (type) {
            case 0:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            case 1:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            case 2:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            case 3:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            case 4:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            case 5:
                return new ChapterListLoader(type, bookRepository, continuation, str);
            default:
                return new ChapterListLoader((byte) 6, bookRepository, continuation, str);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        e96 unit = e96.a;
        vm0 coroutineScope = (vm0) obj;
        cl0 continuation = (cl0) obj2;
        switch (type) {
            case 0:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            case 1:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            case 2:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            case 3:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            case 4:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            case 5:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
            default:
                return ((ChapterListLoader) create(coroutineScope,
                        continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // list is replaced only when the fetch returns normally.
        List list = o91.i;
        String str = this.bookId;
        BookRepository bookRepository = this.repository;
        // a failed lookup yields the empty list
        switch (this.type) {
            case 0:
                // In every branch, m12.S receives the resume value before the fetch.
                m12.S(obj);
                try {
                    // Types 0 and 2 to 6 all call fetchList. Any Exception it throws, including a
                    // runtime one, is dropped and the fallback is returned.
                    list = bookRepository.fetchList(str);
                } catch (Exception e) {
                }
                return list;
            case 1:
                m12.S(obj);
                try {
                    // Only type 1 uses fetchSecondaryList, and it has the same drop-on-exception
                    // rule.
                    list = bookRepository.fetchSecondaryList(str);
                } catch (Exception e2) {
                }
                return list;
            case 2:
                m12.S(obj);
                try {
                    list = bookRepository.fetchList(str);
                } catch (Exception e3) {
                }
                return list;
            case 3:
                m12.S(obj);
                try {
                    list = bookRepository.fetchList(str);
                } catch (Exception e4) {
                }
                return list;
            case 4:
                m12.S(obj);
                try {
                    list = bookRepository.fetchList(str);
                } catch (Exception e5) {
                }
                return list;
            case 5:
                m12.S(obj);
                try {
                    list = bookRepository.fetchList(str);
                } catch (Exception e6) {
                }
                return list;
            default:
                m12.S(obj);
                try {
                    list = bookRepository.fetchList(str);
                } catch (Exception e8) {
                }
                return list;
        }
    }
}
