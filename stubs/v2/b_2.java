// Stand-in for Glide's transition (Transition); the Glide stand-in hands none.
package v2;

public interface b_2<R>
{
}
