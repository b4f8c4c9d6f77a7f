package unnamed;

/**
 * A body backed by a {@link CacheEntry}
 */
public final class StreamedBody extends BaseBody {

	public final CacheEntry source;
	public final long contentLength;
	public final String contentType;

	/**
	 * @param contentType   the Content-Type value of the body, or null
	 * @param contentLength the value returned from {@link #getContentLength()}
	 * @param source        the source returned from {@link #getSource()}
	 */
	public StreamedBody(String contentType, long contentLength, CacheEntry source) {
		// No validation here; a bad Content-Type shows up only later as a null media type.
		this.contentType = contentType;
		this.contentLength = contentLength;
		this.source = source;
	}

	 @Override
	 public final BodySource getSource() {
		return source;
	 }

	 @Override
	public final long getContentLength() {
		return contentLength;
	}

	/**
	 * Parsed on every call, not cached; null both when the type is absent and when it is
	 * unparsable.
	 */
	@Override
	public final MediaType getContentType() {
		String contentType = this.contentType;
		if (contentType != null) {
			MediaTypeCompanion companion = MediaType.companion;
			try {
				return MediaTypeUtils.parse(contentType);
			} catch (IllegalArgumentException e) {
				// an unparsable Content-Type is treated as absent
				return null;
			}
		}
		return null;
	}
}
