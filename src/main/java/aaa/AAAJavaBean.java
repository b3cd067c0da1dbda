/*
 * Extends MyBaseJavaBean by adding a single public String field, aaa.
 */
package aaa;

import com.elratro.httpBaseJavabean.MyBaseJavaBean;

public class AAAJavaBean extends MyBaseJavaBean{

	private static final long serialVersionUID = 2917770299869615746L;
		public String aaa;
}
