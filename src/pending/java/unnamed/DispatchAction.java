package unnamed;

// The restart lambda of ShelfHelpers.ShelfContent was cut with it into DispatchActionUnbuilt.txt: nothing calls ShelfContent.
