package unnamed

/** The Komga API client under the name the series-books request takes it by. */
typealias BookRepository2 = BookPageApi
