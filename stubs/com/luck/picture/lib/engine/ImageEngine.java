// Stand-in for PictureSelector's ImageEngine, the type of the image loader handed to
// loadImageEngine. The stand-in shows no thumbnails of its own (the system picker does), so it
// asks nothing of the engine.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
